/*
 * Looks up the three TextViews of one weekly report row by id and assigns them to the ViewHolder's
 * fields; unbind clears them again.
 */
package com.bribeza.driver.presentation.earning.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class WeeklyReportsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeeklyReportsAdapter.ViewHolder target;

  @UiThread
  public WeeklyReportsAdapter$ViewHolder_ViewBinding(WeeklyReportsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row layout or is not a TextView; the quoted field name
    // goes into that error message.
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyReportsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvPayment = null;
  }
}
