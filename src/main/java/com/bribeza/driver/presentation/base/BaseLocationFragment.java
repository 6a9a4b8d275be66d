/*
 * Lets a fragment receive location updates broadcast under the action location_changed. A receiver
 * is registered on the host activity in onStart and removed in onStop, so updates arrive only
 * while the fragment is started. Each update carrying a location extra is passed to the subclass's
 * onCurrentLocation with broadcastUpdate set to true.
 */
package com.bribeza.driver.presentation.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class BaseLocationFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> {

    protected abstract void onCurrentLocation(Location location, boolean broadcastUpdate);

    IntentFilter filter = new IntentFilter("location_changed");


    @Override
    public void onStart() {
        super.onStart();

        registerReceiver();
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop keeps the pairing with onStart; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver();

        super.onStop();
    }

    private BroadcastReceiver locationUpdateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("locationuopdatee", "BaseLocationFragment locationUpdateBroadcastReceiver onReceive");
            Location location = intent.getParcelableExtra("location");
            // Broadcasts without a location extra are ignored.
            if (location != null) onCurrentLocation(location, true);
        }
    };

    private void registerReceiver() {
        Log.d("locationuopdatee", "BaseLocationFragment registerReceiver " + this);
        getActivity().registerReceiver(locationUpdateBroadcastReceiver, filter);
    }

    private void unregisterReceiver() {
        Log.d("locationuopdatee", "BaseLocationFragment unregisterReceiver " + this);
        getActivity().unregisterReceiver(locationUpdateBroadcastReceiver);
    }


}
