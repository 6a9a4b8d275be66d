/*
 * Connects an EarningSummaryFragment's rating, counter and weekly-report views to its fields,
 * sends clicks on the weekly-reports area to the fragment, and undoes all of it on unbind. The
 * constructor looks up each view by id under the source view and casts it to the field's type. It
 * keeps the clickable view itself so that unbind can detach its listener. unbind may run only once
 * after construction, because a second call throws.
 */
package com.bribeza.driver.presentation.earning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class EarningSummaryFragment_ViewBinding implements Unbinder {
    private EarningSummaryFragment target;

    /**
     * Kept only so unbind can remove the click listener; the fragment has no field for this view.
     */
    private View weeklyReportsLayout;

    @UiThread
    public EarningSummaryFragment_ViewBinding(final EarningSummaryFragment target, View source) {
        this.target = target;

        // A required lookup fails if the id is missing under source or the view has another type,
        // and the quoted text names the field in that error.
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        target.tvRejected = Utils.findRequiredViewAsType(source, R.id.tv_rejected, "field 'tvRejected'", TextView.class);
        target.tvCallAcceptance = Utils.findRequiredViewAsType(source, R.id.tv_call_acceptance, "field 'tvCallAcceptance'", TextView.class);
        target.tvCancelledCalls = Utils.findRequiredViewAsType(source, R.id.tv_cancelled_calls, "field 'tvCancelledCalls'", TextView.class);
        target.tvWeeklyReport = Utils.findRequiredViewAsType(source, R.id.tv_weekly_report, "field 'tvWeeklyReport'", TextView.class);
        target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rbRating'", RatingBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.weeklyReportsLayout, "method 'weeklyReportsLayoutOnClick'");
        weeklyReportsLayout = view;
        // ButterKnife's debouncing listener drops a click that arrives while the previous one is
        // still pending, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weeklyReportsLayoutOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EarningSummaryFragment target = this.target;
        // target is nulled right after this check, so any later unbind call fails here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPoints = null;
        target.tvRejected = null;
        target.tvCallAcceptance = null;
        target.tvCancelledCalls = null;
        target.tvWeeklyReport = null;
        target.rbRating = null;

        // The listener captures the fragment, so it is detached before the view reference is
        // dropped; otherwise the view would keep the fragment reachable.
        weeklyReportsLayout.setOnClickListener(null);
        weeklyReportsLayout = null;
    }
}
