/*
 * Shows a list of DailyEarning items in a RecyclerView. setData swaps in the list and redraws all
 * rows, onCreateViewHolder inflates a row whose holder caches the four text views, and
 * onBindViewHolder fills them and sets a click handler. The listener has its own setter, so it can
 * be set or changed at any time.
 */
package com.bribeza.driver.presentation.earning.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeza.driver.R;
import com.bribeza.driver.model.source.remote.data.weekly_report_details.DailyEarning;
import com.bribeza.driver.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One row per day of the week: date, day, trips and earning. Clicks go to the listener if one is
 * set.
 */
public class DailyEarningsAdapter extends RecyclerView.Adapter<DailyEarningsAdapter.ViewHolder> {

    private OnDailyEarningClickListener onDailyEarningClickListener;

    /**
     * Starts empty so getItemCount works before setData. setData must not pass null, since
     * getItemCount calls size on whatever list is stored.
     */
    private List<DailyEarning> dailyEarnings = new ArrayList<>();
    private Context context;

    public DailyEarningsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DailyEarning> dailyEarnings) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show only
        // after another notify call.
        this.dailyEarnings = dailyEarnings;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_earning, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DailyEarning dailyEarning = dailyEarnings.get(position);
        holder.tvDate.setText(DateUtils.formatDateDailyEarning(dailyEarning.getDate()));
        holder.tvDay.setText(dailyEarning.getDow());
        holder.tvTrips.setText(context.getString(R.string.daily_trips_, dailyEarning.getDailyTrips()));
        // The pattern drops trailing zeros, keeps at most two decimals and uses no grouping: 7.0
        // shows as 7, 12.5 as 12.5, and 0.5 as .5 because no integer digit is required.
        holder.tvPayment.setText(String.format("₺%s", new DecimalFormat("##.##").format(dailyEarning.getDailyEarning())));
        // The lambda reads the listener field at click time, so a listener set after the rows were
        // bound still gets the clicks. With none set, taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onDailyEarningClickListener != null) {
                onDailyEarningClickListener.dailyEarningClicked(dailyEarning);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dailyEarnings.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvDay;
        TextView tvTrips;
        TextView tvPayment;

        ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvTrips = itemView.findViewById(R.id.tv_trips);
            tvPayment = itemView.findViewById(R.id.tv_payment);
        }
    }

    /**
     * Receives the tapped day; its date opens that day's trips.
     */
    public interface OnDailyEarningClickListener {

        void dailyEarningClicked(DailyEarning dailyEarning);
    }

    public void setOnDailyEarningClickListener(OnDailyEarningClickListener onDailyEarningClickListener) {
        this.onDailyEarningClickListener = onDailyEarningClickListener;
    }
}
