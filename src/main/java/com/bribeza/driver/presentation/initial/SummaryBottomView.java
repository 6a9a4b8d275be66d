/*
 * Shows today's driver summary of online hours, trip count with a singular or plural title, and
 * earnings. The bottom view inflates layout_summary into itself and binds its four text views with
 * ButterKnife when it is constructed.
 */
package com.bribeza.driver.presentation.initial;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeza.driver.R;
import com.bribeza.driver.model.source.remote.data.today_summary.TodaySummaryData;

import java.text.DecimalFormat;

public class SummaryBottomView extends FrameLayout {
    private TodaySummaryData todaySummary;
    @BindView(R.id.tv_online_hours) TextView tvOnlineHours;
    @BindView(R.id.tv_trips) TextView tvTrips;
    @BindView(R.id.tv_trips_title) TextView tvTripsTitle;
    @BindView(R.id.tv_earning) TextView tvEarning;

    public SummaryBottomView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.layout_summary, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Online hours are always set; trips and earnings are set only when a day report exists, and
     * otherwise keep their old text. A count of 1 picks the singular title, anything else the
     * plural. Earnings use the pattern ##.## after a lira sign, so 12.5 shows as ₺12.5, 7.0 as ₺7
     * and 3.456 as ₺3.46.
     */
    public void setTodaySummary(TodaySummaryData todaySummary) {
        this.todaySummary = todaySummary;
        tvOnlineHours.setText(todaySummary.getActiveHrs());
        if (todaySummary.getDayReport() != null) {
            tvTrips.setText(String.valueOf(todaySummary.getDayReport().getThisDayTripCnt()));
            if (todaySummary.getDayReport().getThisDayTripCnt() == 1) {
                tvTripsTitle.setText(R.string.trip);
            }else{
                tvTripsTitle.setText(R.string.trips);
            }
            tvEarning.setText(String.format("₺%s",new DecimalFormat("##.##").format(todaySummary.getDayReport().getThisDayEarning())));
        }
    }
}
