/*
 * Shows driver extras in a RecyclerView as one header row with the formatted total, then one row
 * per break-up entry, indexed at position - 1. It follows the same header-at-position-0 scheme as
 * the adjustments list but inflates item_trip_extra and binds tv_extra. setExtras replaces the
 * data and redraws every row.
 */
package com.bribeza.driver.presentation.trips.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeza.driver.R;
import com.bribeza.driver.model.source.remote.data.trip.BreakUp;
import com.bribeza.driver.model.source.remote.data.trip.DriverExtras;

import java.text.DecimalFormat;

public class ExtrasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;

    private DriverExtras extras;


    public ExtrasAdapter(Context context, DriverExtras extras) {
        this.context = context;
        this.extras = extras;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_trip_extra, parent, false);
        // Both view types share one layout; only the holder class differs, and that class is what
        // onBindViewHolder checks to pick a branch.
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
            headerViewHolder.tvExtra.setText(String.format("₺%s",
                    new DecimalFormat("##.##").format(extras.getTotal())));
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // position 0 is the header, so break-up items start at index position - 1
            BreakUp breakUp = extras.getBreakUp().get(position - 1);
            // Extra rows show only getValue, with no type label, unlike adjustment rows. A value
            // of 7.25 with notes "x" renders "₺7.25(x)", and with empty notes just "₺7.25".
            String value = new DecimalFormat("##.##").format(breakUp.getValue());
            String text = String.format("₺%s", value);
            if (!breakUp.getNotes().isEmpty()) {
                text = text + "(" + breakUp.getNotes() + ")";
            }
            itemViewHolder.tvExtra.setText(text);
        }
    }


    public void setExtras(DriverExtras extras) {
        this.extras = extras;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null extras or an empty break-up list gives 0 rows, so a non-zero total stays hidden.
        // Two entries give 3 rows. getBreakUp must not be null.
        return extras != null && !extras.getBreakUp().isEmpty() ? extras.getBreakUp().size() + 1 : 0;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView tvExtra;


        public ItemViewHolder(View v) {
            super(v);
            tvExtra = v.findViewById(R.id.tv_extra);
        }
    }


    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView tvExtra;


        public HeaderViewHolder(View v) {
            super(v);
            tvExtra = v.findViewById(R.id.tv_extra);
        }
    }
}
