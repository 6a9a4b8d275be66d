/*
 * Binds TodaySummaryFragment's toolbar and its eleven TextViews from a view hierarchy, and later
 * releases them. The constructor looks up each id under source and assigns the view to the
 * matching fragment field. unbind reverses this by nulling every field, so the fragment holds no
 * views once its view is gone.
 */
package com.bribeza.driver.presentation.earning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class TodaySummaryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private TodaySummaryFragment target;

    @UiThread
    public TodaySummaryFragment_ViewBinding(TodaySummaryFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing or mistyped id makes construction fail with an error
        // naming the quoted field, and the fields after it stay unset.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTotalEarnings = Utils.findRequiredViewAsType(source, R.id.tv_total_earnings, "field 'tvTotalEarnings'", TextView.class);
        target.tvFares = Utils.findRequiredViewAsType(source, R.id.tv_fares, "field 'tvFares'", TextView.class);
        target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
        target.tvFareAdjustments = Utils.findRequiredViewAsType(source, R.id.tv_fare_adjustments, "field 'tvFareAdjustments'", TextView.class);
        target.tvFees = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'tvFees'", TextView.class);
        target.tvPromotions = Utils.findRequiredViewAsType(source, R.id.tv_promotions, "field 'tvPromotions'", TextView.class);
        target.tvTotalRevenuesPaid = Utils.findRequiredViewAsType(source, R.id.tv_total_revenues_paid, "field 'tvTotalRevenuesPaid'", TextView.class);
        target.tvTotalPaidBank = Utils.findRequiredViewAsType(source, R.id.tv_total_paid_bank, "field 'tvTotalPaidBank'", TextView.class);
        target.tvTotalRevenues = Utils.findRequiredViewAsType(source, R.id.tv_total_revenues, "field 'tvTotalRevenues'", TextView.class);
        target.tvOnlineHours = Utils.findRequiredViewAsType(source, R.id.tv_online_hours, "field 'tvOnlineHours'", TextView.class);
        target.tvCompletedTrips = Utils.findRequiredViewAsType(source, R.id.tv_completed_trips, "field 'tvCompletedTrips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodaySummaryFragment target = this.target;
        // A second unbind throws here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields cleared here must match those set in the constructor; a field bound there but
        // not nulled here would keep its view alive.
        target.toolbar = null;
        target.tvTotalEarnings = null;
        target.tvFares = null;
        target.tvBonus = null;
        target.tvFareAdjustments = null;
        target.tvFees = null;
        target.tvPromotions = null;
        target.tvTotalRevenuesPaid = null;
        target.tvTotalPaidBank = null;
        target.tvTotalRevenues = null;
        target.tvOnlineHours = null;
        target.tvCompletedTrips = null;
    }
}
