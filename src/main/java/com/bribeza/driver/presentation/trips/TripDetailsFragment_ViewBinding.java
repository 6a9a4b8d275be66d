/*
 * Fills fifteen view fields of TripDetailsFragment from its root view: the toolbar and its
 * ToolbarProgressBar, a nested scroll view, a map image, seven text views for trip values, and two
 * pairs of LinearLayout and RecyclerView for adjustments and extras. unbind sets the same fifteen
 * fields back to null, in the same order.
 */
package com.bribeza.driver.presentation.trips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.driver.R;
import com.bribeza.driver.presentation.custom.ToolbarProgressBar;

public class TripDetailsFragment_ViewBinding implements Unbinder {
  private TripDetailsFragment target;

  @UiThread
  public TripDetailsFragment_ViewBinding(TripDetailsFragment target, View source) {
    // Each lookup below throws at once if its id is missing or has another class, so every one of
    // these ids must exist in the layout this fragment inflates.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFares = Utils.findRequiredViewAsType(source, R.id.tv_fares, "field 'tvFares'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // Adjustments and extras each get a container layout and a list. They are bound separately, so
    // both ids of each pair must be present.
    target.llAdjustments = Utils.findRequiredViewAsType(source, R.id.ll_adjustments, "field 'llAdjustments'", LinearLayout.class);
    target.llExtras = Utils.findRequiredViewAsType(source, R.id.ll_extras, "field 'llExtras'", LinearLayout.class);
    target.rvAdjustments = Utils.findRequiredViewAsType(source, R.id.rv_adjustments, "field 'rvAdjustments'", RecyclerView.class);
    target.rvExtras = Utils.findRequiredViewAsType(source, R.id.rv_extras, "field 'rvExtras'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The held target is cleared before the fields, so a second unbind throws at the check above
    // instead of clearing an already unbound fragment.
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.nestedScrollView = null;
    target.ivMap = null;
    target.tvDate = null;
    target.tvFares = null;
    target.tvPayment = null;
    target.tvTax = null;
    target.tvTotalPayment = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.llAdjustments = null;
    target.llExtras = null;
    target.rvAdjustments = null;
    target.rvExtras = null;
  }
}
