/*
 * Shows trip adjustments in a RecyclerView as one header row with the formatted total, followed by
 * one row per break-up entry. getItemViewType marks position 0 as the header, and every other
 * position as an item. onBindViewHolder formats either the total or the break-up entry at position
 * - 1. setAdjustments swaps the data and redraws every row, and getItemCount hides everything,
 * header included, when there is no data.
 */
package com.bribeza.driver.presentation.trips.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeza.driver.R;
import com.bribeza.driver.model.source.remote.data.trip.Adjustments;
import com.bribeza.driver.model.source.remote.data.trip.BreakUp;

import java.text.DecimalFormat;

public class AdjustmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;

    private Adjustments adjustments;


    public AdjustmentsAdapter(Context context, Adjustments adjustments) {
        this.context = context;
        this.adjustments = adjustments;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_trip_adjustment, parent, false);
        // Both holders look up the same tv_adjustment view from the same layout, so the view type
        // only decides which branch onBindViewHolder takes.
        return viewType == TYPE_HEADER ? new HeaderViewHolder(v) : new ItemViewHolder(v);
    }


    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The "##.##" pattern keeps at most two fraction digits and drops trailing zeros, so a
            // total of 12.5 shows as "₺12.5", 12.0 as "₺12" and 3.456 as "₺3.46".
            headerViewHolder.tvAdjustment.setText(String.format("₺%s",
                    new DecimalFormat("##.##").format(adjustments.getTotal())));
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // position 0 is the header, so break-up items start at index position - 1
            BreakUp breakUp = adjustments.getBreakUp().get(position - 1);
            String value = new DecimalFormat("##.##").format(breakUp.getAdjustedValue());
            String type = breakUp.getAdjustmentType();
            String text = String.format("%s - ₺%s", type, value);
            // Notes are appended with no space before the parenthesis: type "X", value 5 and notes
            // "y" give "X - ₺5(y)". A null getNotes would throw here.
            if (!breakUp.getNotes().isEmpty()) {
                text = text + "(" + breakUp.getNotes() + ")";
            }
            itemViewHolder.tvAdjustment.setText(text);
        }
    }


    public void setAdjustments(Adjustments adjustments) {
        this.adjustments = adjustments;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Three break-up entries give 4 rows, one of them the header. A null adjustments or an
        // empty break-up list gives 0, so the total is not shown either, and getBreakUp must not
        // return null.
        return adjustments != null && !adjustments.getBreakUp().isEmpty() ?
                adjustments.getBreakUp().size() + 1 : 0;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView tvAdjustment;


        public ItemViewHolder(View v) {
            super(v);
            tvAdjustment = v.findViewById(R.id.tv_adjustment);
        }
    }


    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView tvAdjustment;


        public HeaderViewHolder(View v) {
            super(v);
            tvAdjustment = v.findViewById(R.id.tv_adjustment);
        }
    }
}
