/*
 * Shows reservations the driver can still apply for, one row per ReservationData. Each row has
 * date, vehicle type, start and end places, price and the client logo. The adapter routes two
 * kinds of taps to separate listeners: a tap on the row opens the reservation, and a tap on the
 * apply button requests an application. The owner replaces the whole list with setReservations or
 * empties it with clear, and both redraw every row. No status line is shown here.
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
import com.bribeza.driver.presentation.reservation.listeners.OnReservationApplyClickListener;
import com.bribeza.driver.presentation.reservation.listeners.OnReservationItemClickListener;
import com.bribeza.driver.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AvailableReservationsAdapter extends RecyclerView.Adapter<AvailableReservationsAdapter.ViewHolder> {
    /**
     * Either listener may be null. Each click handler checks for null before calling it.
     */
    private OnReservationItemClickListener onReservationItemClickListener;
    private OnReservationApplyClickListener onReservationApplyClickListener;

    private Context context;
    /**
     * Empty at start so the list renders zero rows until data is supplied.
     */
    private List<ReservationData> reservations = new ArrayList<>();

    /**
     * Caches the row's child views once per inflation. tvApply is the button that triggers an
     * application.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public ImageView ivClientLogo;
        public TextView tvDate;
        public TextView tvVehicle;
        public TextView tvBusiness;
        public TextView tvStartAddress;
        public TextView tvEndAddress;
        public TextView tvApply;
        public TextView tvPrice;

        public ViewHolder(View v) {
            super(v);
            ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
            ivClientLogo = (ImageView) v.findViewById(R.id.iv_client_logo);
            tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvVehicle = (TextView) v.findViewById(R.id.tv_vehicle);
            tvBusiness = (TextView) v.findViewById(R.id.tv_business);
            tvStartAddress = (TextView) v.findViewById(R.id.tv_start_address);
            tvEndAddress = (TextView) v.findViewById(R.id.tv_end_address);
            tvApply = (TextView) v.findViewById(R.id.tv_apply);
            tvPrice = (TextView) v.findViewById(R.id.tv_price);
        }
    }

    public AvailableReservationsAdapter(Context context, OnReservationItemClickListener onReservationItemClickListener, OnReservationApplyClickListener onReservationApplyClickListener) {
        this.context = context;
        this.onReservationItemClickListener = onReservationItemClickListener;
        this.onReservationApplyClickListener = onReservationApplyClickListener;
    }

    @Override
    public AvailableReservationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).
                inflate(R.layout.item_reservation, parent, false);
        AvailableReservationsAdapter.ViewHolder vh = new AvailableReservationsAdapter.ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads from the currently held list, which is only swapped whole and always followed by a
        // full notify.
        final ReservationData reservation = reservations.get(position);

        holder.tvDate.setText(DateUtils.formatDateReservation(reservation.getRideBegin().getTime()));
        holder.tvVehicle.setText(reservation.getVehicle().getVehicleTypeName());
        holder.tvStartAddress.setText(reservation.getRideBegin().getPlace());
        holder.tvEndAddress.setText(reservation.getRideEnd().getPlace());
        // "##.##" caps the fraction at two digits and drops trailing zeros: 8.50 gives "8.5" and
        // 10.0 gives "10". The result fills the reservation_price_ format string.
        holder.tvPrice.setText(String.format(context.getResources().getString(R.string.reservation_price_), new DecimalFormat("##.##").format(reservation.getActual().getPrice())));

        // One logo URL fills both image views. fit() defers loading until the view has a size,
        // which centerCrop needs for cropping.
        Picasso.with(context).load(reservation.getClient().getLogo()).centerCrop().fit().into(holder.ivIcon);
        Picasso.with(context).load(reservation.getClient().getLogo()).centerCrop().fit().into(holder.ivClientLogo);

        // The captured reservation ties the click to the item bound to this holder.
        holder.itemView.setOnClickListener(view -> {
            if (onReservationItemClickListener != null) {
                onReservationItemClickListener.reservationClick(reservation);
            }
        });

        // tvApply gets its own click listener, which consumes the tap. Tapping the button
        // therefore reports an application rather than also opening the row.
        holder.tvApply.setOnClickListener(view -> {
            if (onReservationApplyClickListener != null) {
                onReservationApplyClickListener.reservationApplyClick(reservation);
            }
        });
    }

    /**
     * Stores the given reference as is, with no copy. Passing null would make getItemCount throw.
     */
    public void setReservations(List<ReservationData> reservations) {
        this.reservations = reservations;
        notifyDataSetChanged();
    }

    public void clear() {
        // Replaces the list with a fresh empty one, so the list the caller passed earlier is not
        // modified.
        this.reservations = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reservations.size();
    }
}
