/*
 * Connects TripDetailsHelpFragment's bound fields and click handlers to views in its layout, then
 * undoes the connection. The constructor looks up each view by id under source and assigns it to
 * the fragment's field. It also attaches debounced click listeners to the three issue rows, which
 * call the fragment's handler methods. unbind clears all of this once; a second call throws,
 * because target is already null.
 */
package com.bribeza.driver.presentation.trips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.driver.R;
import com.bribeza.driver.presentation.custom.ToolbarProgressBar;

public class TripDetailsHelpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a repeated call.
   */
  private TripDetailsHelpFragment target;

  /**
   * Kept only so unbind can remove this row's click listener; the next two fields serve the same
   * purpose for the other rows.
   */
  private View view2131231057;

  private View view2131231060;

  private View view2131231071;

  @UiThread
  public TripDetailsHelpFragment_ViewBinding(final TripDetailsHelpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so layout and field types must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tripItemLayout = Utils.findRequiredView(source, R.id.tripItemLayout, "field 'tripItemLayout'");
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The description names the handler method, so a missing tv_involved_in_accident view reports
    // which click binding failed.
    view = Utils.findRequiredView(source, R.id.tv_involved_in_accident, "method 'involvedInAccidentClick'");
    view2131231057 = view;
    // DebouncingOnClickListener ignores further clicks until the first has been processed on the
    // main thread, so a double tap calls involvedInAccidentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.involvedInAccidentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lost_item, "method 'lostItemClick'");
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lostItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'refundClick'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read into a local before the field is nulled, so the fragment's fields can still
    // be cleared after the binding marks itself unbound.
    TripDetailsHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views of a layout that is being
    // torn down.
    target.toolbar = null;
    target.progressBar = null;
    target.nestedScrollView = null;
    target.tripItemLayout = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.ivMap = null;
    target.tvDate = null;
    target.tvVehicle = null;
    target.tvPrice = null;
    target.tvStatus = null;

    // Listeners are removed from the row views as well, because the anonymous listeners hold a
    // reference to target.
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}
