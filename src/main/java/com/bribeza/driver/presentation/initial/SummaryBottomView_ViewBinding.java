/*
 * Fills and clears SummaryBottomView's four text view fields. The constructor looks up each id
 * under source, which is the view itself in the one-argument form. The lookup fails if a view is
 * missing or of the wrong type. unbind nulls the fields and the held target, so a second call
 * throws IllegalStateException.
 */
package com.bribeza.driver.presentation.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class SummaryBottomView_ViewBinding implements Unbinder {
  private SummaryBottomView target;

  @UiThread
  public SummaryBottomView_ViewBinding(SummaryBottomView target) {
    this(target, target);
  }

  @UiThread
  public SummaryBottomView_ViewBinding(SummaryBottomView target, View source) {
    this.target = target;

    target.tvOnlineHours = Utils.findRequiredViewAsType(source, R.id.tv_online_hours, "field 'tvOnlineHours'", TextView.class);
    target.tvTrips = Utils.findRequiredViewAsType(source, R.id.tv_trips, "field 'tvTrips'", TextView.class);
    target.tvTripsTitle = Utils.findRequiredViewAsType(source, R.id.tv_trips_title, "field 'tvTripsTitle'", TextView.class);
    target.tvEarning = Utils.findRequiredViewAsType(source, R.id.tv_earning, "field 'tvEarning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryBottomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, which is what makes a repeat call throw.
    this.target = null;

    target.tvOnlineHours = null;
    target.tvTrips = null;
    target.tvTripsTitle = null;
    target.tvEarning = null;
  }
}
