/*
 * Binds WeeklyReportData rows to item_weekly_report views: each row shows the week's start and end
 * dates and its total earning, and a tap passes that row to the listener set through
 * setOnWeeklyReportClickListener. setData swaps in a whole new list and redraws every row, and
 * getItemCount reads that list's size.
 */
package com.bribeza.driver.presentation.earning.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeza.driver.R;
import com.bribeza.driver.model.source.remote.data.weekly_reports.WeeklyReportData;
import com.bribeza.driver.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WeeklyReportsAdapter extends RecyclerView.Adapter<WeeklyReportsAdapter.ViewHolder> {

    private OnWeeklyReportClickListener onWeeklyReportClickListener;

    /**
     * Starts empty so getItemCount returns 0 before setData is called; setData keeps the caller's
     * list reference rather than copying it.
     */
    private List<WeeklyReportData> weeklyReports = new ArrayList<>();
    private Context context;

    public WeeklyReportsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WeeklyReportData> weeklyReports) {
        this.weeklyReports = weeklyReports;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_weekly_report, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WeeklyReportData weeklyReport = weeklyReports.get(position);
        // A null entry is skipped, so the holder keeps the texts and click listener it was last
        // bound with.
        if (weeklyReport != null) {
            String startDate = DateUtils.formatDateWeeklyReport(weeklyReport.getStartOfWeek());
            String endDate = DateUtils.formatDateWeeklyReport(weeklyReport.getEndOfWeek());
            holder.tvStartDate.setText(startDate);
            holder.tvEndDate.setText(endDate);
            // "##.##" prints at most two decimals and drops trailing zeros, so 1234.567 shows as
            // ₺1234.57 and 50.0 as ₺50.
            holder.tvPayment.setText(String.format("₺%s", new DecimalFormat("##.##").format(weeklyReport.getTotalEarning())));
            holder.itemView.setOnClickListener(view -> {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (onWeeklyReportClickListener != null) {
                    onWeeklyReportClickListener.weeklyReportClicked(weeklyReport);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return weeklyReports.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_start_date)
        TextView tvStartDate;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;
        @BindView(R.id.tv_payment)
        TextView tvPayment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnWeeklyReportClickListener {

        void weeklyReportClicked(WeeklyReportData weeklyReport);
    }

    public void setOnWeeklyReportClickListener(OnWeeklyReportClickListener onWeeklyReportClickListener) {
        this.onWeeklyReportClickListener = onWeeklyReportClickListener;
    }
}
