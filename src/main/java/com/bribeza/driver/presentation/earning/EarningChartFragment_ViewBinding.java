/*
 * Binds EarningChartFragment's chart and two text views to views found in the given source view,
 * and wires the clicks of two layouts to the fragment's handlers. Every lookup is required, so a
 * missing id or a wrong type fails at binding time with a message that names the field or method.
 * The two layout views are kept so unbind can remove their listeners. unbind then clears every
 * reference, and a second unbind throws IllegalStateException.
 */
package com.bribeza.driver.presentation.earning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.bribeza.driver.R;

public class EarningChartFragment_ViewBinding implements Unbinder {
  private EarningChartFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the same goes for
   * pastTripsLayoutView.
   */
  private View expectedPaymentLayoutView;

  private View pastTripsLayoutView;

  @UiThread
  public EarningChartFragment_ViewBinding(final EarningChartFragment target, View source) {
    this.target = target;

    View view;
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.tvLatestTrip = Utils.findRequiredViewAsType(source, R.id.tv_latest_trip, "field 'tvLatestTrip'", TextView.class);
    target.tvExpectedPayment = Utils.findRequiredViewAsType(source, R.id.tv_expected_payment, "field 'tvExpectedPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expectedPaymentLayout, "method 'expectedPaymentLayoutOnClick'");
    expectedPaymentLayoutView = view;
    // The debouncing listener ignores further clicks until it re-enables on a later main-thread
    // pass, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expectedPaymentLayoutOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pastTripsLayout, "method 'pastTripsLayoutOnClick'");
    pastTripsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pastTripsLayoutOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above and throws.
    this.target = null;

    target.barChart = null;
    target.tvLatestTrip = null;
    target.tvExpectedPayment = null;

    expectedPaymentLayoutView.setOnClickListener(null);
    expectedPaymentLayoutView = null;
    pastTripsLayoutView.setOnClickListener(null);
    pastTripsLayoutView = null;
  }
}
