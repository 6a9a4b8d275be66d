/*
 * Shows confirmed reservations, one row per ReservationData. It inflates the same row layout as
 * the available list, but its holder hides the apply button. Each row shows date, vehicle type,
 * start and end places, price and the client logo. A tap on the row passes its reservation to the
 * item click listener. Within this class, the displayed list changes only through setReservations,
 * which redraws every row.
 */
package com.bribeza.driver.presentation.reservation.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bribeza.driver.R;
import com.bribeza.driver.model.source.remote.data.reservations.ReservationData;
import com.bribeza.driver.presentation.reservation.listeners.OnReservationItemClickListener;
import com.bribeza.driver.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConfirmedReservationsAdapter extends RecyclerView.Adapter<ConfirmedReservationsAdapter.ViewHolder> {
    private OnReservationItemClickListener onReservationItemClickListener;

    private Context context;
    /**
     * Begins empty so the adapter reports zero rows until setReservations is called.
     */
    private List<ReservationData> reservations = new ArrayList<>();

    /**
     * Finds each child view once per inflated row, including tvApply, so it can be hidden.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public ImageView ivClientLogo;
        public TextView tvDate;
        public TextView tvVehicle;
        public TextView tvBusiness;
        public TextView tvStartAddress;
        public TextView tvEndAddress;
        public TextView tvPrice;
        public TextView tvApply;

        public ViewHolder(View v) {
            super(v);
            ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
            ivClientLogo = (ImageView) v.findViewById(R.id.iv_client_logo);
            tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvVehicle = (TextView) v.findViewById(R.id.tv_vehicle);
            tvBusiness = (TextView) v.findViewById(R.id.tv_business);
            tvStartAddress = (TextView) v.findViewById(R.id.tv_start_address);
            tvEndAddress = (TextView) v.findViewById(R.id.tv_end_address);
            tvPrice = (TextView) v.findViewById(R.id.tv_price);
            tvApply = (TextView) v.findViewById(R.id.tv_apply);

            // Hidden once when the holder is built. onBindViewHolder never changes its visibility,
            // so recycled rows keep the button hidden.
            tvApply.setVisibility(View.GONE);
        }
    }

    /**
     * Only the row click is handled here, because the apply button is never visible.
     */
    public ConfirmedReservationsAdapter(Context context, OnReservationItemClickListener onReservationItemClickListener) {
        this.context = context;
        this.onReservationItemClickListener = onReservationItemClickListener;
    }

    @Override
    public ConfirmedReservationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_reservation with the available adapter, which is why the apply button has to
        // be hidden in the holder.
        View v = LayoutInflater.from(context).
                inflate(R.layout.item_reservation, parent, false);
        ConfirmedReservationsAdapter.ViewHolder vh = new ConfirmedReservationsAdapter.ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReservationData reservation = reservations.get(position);

        holder.tvDate.setText(DateUtils.formatDateReservation(reservation.getRideBegin().getTime()));
        holder.tvVehicle.setText(reservation.getVehicle().getVehicleTypeName());
        holder.tvStartAddress.setText(reservation.getRideBegin().getPlace());
        holder.tvEndAddress.setText(reservation.getRideEnd().getPlace());
        // The "##.##" pattern shows at most two decimals without trailing zeros, so 15.75 gives
        // "15.75" and 20.0 gives "20".
        holder.tvPrice.setText(String.format(context.getResources().getString(R.string.reservation_price_), new DecimalFormat("##.##").format(reservation.getActual().getPrice())));

        // Both image views receive the client logo. fit() waits for measurement before centerCrop
        // scales the image.
        Picasso.with(context).load(reservation.getClient().getLogo()).centerCrop().fit().into(holder.ivIcon);
        Picasso.with(context).load(reservation.getClient().getLogo()).centerCrop().fit().into(holder.ivClientLogo);

        // The reservation captured here is the one bound to this row. The listener is null-checked
        // when the click happens.
        holder.itemView.setOnClickListener(view -> {
            if (onReservationItemClickListener != null) {
                onReservationItemClickListener.reservationClick(reservation);
            }
        });
    }

    public void setReservations(List<ReservationData> reservations) {
        // Holds the caller's list reference directly and redraws every row. A null list would fail
        // in getItemCount.
        this.reservations = reservations;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reservations.size();
    }
}
