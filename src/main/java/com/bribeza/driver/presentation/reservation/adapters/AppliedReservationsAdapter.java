/*
 * Shows reservations the driver has applied for, one row per ReservationData. Each row has the
 * ride date, vehicle type, start and end places, price, the client logo and a status line. The
 * owner replaces the whole list with setReservations or empties it with clear, and both trigger a
 * full redraw. The status text comes from the reservation's application status code, and only two
 * codes map to text. Tapping a row passes its reservation to the item click listener.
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

public class AppliedReservationsAdapter extends RecyclerView.Adapter<AppliedReservationsAdapter.ViewHolder> {
    /**
     * The codes are compared against getApplicationStatus in getReservationStatus. Any other value
     * produces an empty status.
     */
    private static final int APPLIED_RESERVATION_STATUS_CODE_AWAITING = 100;
    private static final int APPLIED_RESERVATION_STATUS_CODE_DECLINED = 103;

    private OnReservationItemClickListener onReservationItemClickListener;

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives instead of
     * failing.
     */
    private List<ReservationData> reservations = new ArrayList<>();

    /**
     * Looks up each child view once per inflated row, so binding a recycled row does no further
     * findViewById calls.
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
        public TextView tvStatus;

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
            tvStatus = (TextView) v.findViewById(R.id.tv_status);
        }
    }

    public AppliedReservationsAdapter(Context context, OnReservationItemClickListener onReservationItemClickListener) {
        this.context = context;
        this.onReservationItemClickListener = onReservationItemClickListener;
    }

    @Override
    public AppliedReservationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout parameters while
        // leaving the attaching to RecyclerView.
        View v = LayoutInflater.from(context).
                inflate(R.layout.item_reservation_applied, parent, false);
        AppliedReservationsAdapter.ViewHolder vh = new AppliedReservationsAdapter.ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes the list currently held. That list is only ever replaced whole, and
        // each replacement is followed by notifyDataSetChanged.
        final ReservationData reservation = reservations.get(position);

        holder.tvDate.setText(DateUtils.formatDateReservation(reservation.getRideBegin().getTime()));
        holder.tvVehicle.setText(reservation.getVehicle().getVehicleTypeName());
        holder.tvStartAddress.setText(reservation.getRideBegin().getPlace());
        holder.tvEndAddress.setText(reservation.getRideEnd().getPlace());
        // The pattern "##.##" keeps at most two decimals and drops trailing zeros: 12.5 gives
        // "12.5", 7.0 gives "7" and 3.456 gives "3.46". Integer digits are not limited, so 1234.5
        // gives "1234.5". The result is inserted into the reservation_price_ format string.
        holder.tvPrice.setText(String.format(context.getResources().getString(R.string.reservation_price_), new DecimalFormat("##.##").format(reservation.getActual().getPrice())));
        holder.tvStatus.setText(String.format(context.getResources().getString(R.string.reservation_status_), getReservationStatus(reservation)));

        // The same client logo URL is loaded into both image views. fit() waits until the view is
        // measured, and centerCrop then fills the view and trims the overflow.
        Picasso.with(context).load(reservation.getClient().getLogo()).centerCrop().fit().into(holder.ivIcon);
        Picasso.with(context).load(reservation.getClient().getLogo()).centerCrop().fit().into(holder.ivClientLogo);

        // The lambda captures this row's reservation, so a click reports the item bound at that
        // moment. The listener is checked for null when the click happens, not when the row is
        // bound.
        holder.itemView.setOnClickListener(view -> {
            if (onReservationItemClickListener != null) {
                onReservationItemClickListener.reservationClick(reservation);
            }
        });
    }

    /**
     * Maps the awaiting code to the awaiting_for_approval string and the declined code to the
     * declined string. Every other code falls through to the default case and returns "".
     */
    private String getReservationStatus(ReservationData reservation) {
        String status = "";

        switch (reservation.getApplicationStatus()) {
            case APPLIED_RESERVATION_STATUS_CODE_AWAITING: {
                status = context.getString(R.string.awaiting_for_approval);
                break;
            }

            case APPLIED_RESERVATION_STATUS_CODE_DECLINED: {
                status = context.getString(R.string.declined);
                break;
            }

            default: {
                break;
            }
        }

        return status;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes the caller makes to that
     * list appear only after another notify. The argument must not be null, because getItemCount
     * calls size() on it.
     */
    public void setReservations(List<ReservationData> reservations) {
        this.reservations = reservations;
        notifyDataSetChanged();
    }

    public void clear() {
        // Assigns a new empty list instead of clearing the held one, so a list previously passed
        // to setReservations is left intact.
        this.reservations = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reservations.size();
    }
}
