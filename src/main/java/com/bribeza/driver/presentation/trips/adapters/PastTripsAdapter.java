/*
 * Lists past trips, one row each with date, vehicle make and model, driver payout, status and a
 * map image that Picasso loads. Tapping a row hands its TripData to the
 * OnPastTripItemClickListener given at construction. setTrips replaces the list and redraws all
 * rows.
 */
package com.bribeza.driver.presentation.trips.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bribeza.driver.R;
import com.bribeza.driver.model.source.remote.data.trip.TripData;
import com.bribeza.driver.presentation.trips.listeners.OnPastTripItemClickListener;
import com.bribeza.driver.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PastTripsAdapter extends RecyclerView.Adapter<PastTripsAdapter.ViewHolder> {

    private Context context;

    /**
     * Starts empty so getItemCount returns 0 before setTrips is called. setTrips keeps the
     * caller's list object itself, and passing null would make getItemCount throw.
     */
    private List<TripData> trips = new ArrayList<>();

    private OnPastTripItemClickListener onPastTripItemClickListener;


    public PastTripsAdapter(Context context, OnPastTripItemClickListener onPastTripItemClickListener) {
        this.context = context;
        this.onPastTripItemClickListener = onPastTripItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_trip, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TripData trip = trips.get(position);
        holder.tvDate.setText(DateUtils.formatDate(trip.getTripDate()));
        holder.tvVehicle.setText(trip.getCar().getMake() + " " + trip.getCar().getModel());
        // Payout is formatted with at most two fraction digits, e.g. 40.0 shows as "₺40".
        holder.tvPrice.setText(String.format("₺%s", new DecimalFormat("##.##").format(trip.getDriverPayout())));
        holder.tvStatus.setText(trip.getStatus());
        // fit sizes the image to ivMap's measured bounds, and centerCrop fills them by cropping
        // the overflow.
        Picasso.with(context).load(trip.getMapUrl()).centerCrop().fit().into(holder.ivMap);
        // Each bind sets a new listener capturing this position's trip, so a recycled row never
        // reports the trip it showed before. A null listener makes taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onPastTripItemClickListener != null) {
                onPastTripItemClickListener.pastTripClick(trip);
            }
        });
    }


    public void setTrips(List<TripData> trips) {
        this.trips = trips;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return trips.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivMap;
        public TextView tvDate, tvVehicle, tvPrice, tvStatus;


        public ViewHolder(View v) {
            super(v);
            ivMap = v.findViewById(R.id.iv_map);
            tvDate = v.findViewById(R.id.tv_date);
            tvVehicle = v.findViewById(R.id.tv_vehicle);
            tvPrice = v.findViewById(R.id.tv_payment);
            tvStatus = v.findViewById(R.id.tv_status);
        }
    }
}
