/*
 * Shows the driver's confirmed reservations as a list with an empty-state message. A dependency
 * sub-component supplies the presenter. The list is set up when the view is created and a fetch
 * starts at once. Results arrive through showConfirmedReservations or showListEmpty, and update
 * reloads on the host's request.
 */
package com.bribeza.driver.presentation.reservation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.remote.data.reservations.ReservationData;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.reservation.adapters.ConfirmedReservationsAdapter;
import com.bribeza.driver.presentation.reservation.listeners.OnReservationItemClickListener;
import com.bribeza.driver.presentation.reservation.presenters.ConfirmedReservationsPresenter;
import com.bribeza.driver.presentation.reservation.views.ConfirmedReservationsView;

import java.util.ArrayList;
import java.util.List;

public class ConfirmedReservationsFragment extends BaseMvpFragment<ConfirmedReservationsView, ConfirmedReservationsPresenter> implements ConfirmedReservationsView, OnReservationItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_list)
    TextView tvEmptyList;
    /**
     * Created in injectDependencies and read in createPresenter, so injection has to run before
     * the presenter is made.
     */
    private MainDriverComponent mainDriverComponent;

    private ConfirmedReservationsAdapter confirmedReservationsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reservations;
    }

    @Override
    protected void injectDependencies() {
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    @Override
    public ConfirmedReservationsPresenter createPresenter() {
        return mainDriverComponent.createConfirmedReservationsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initList();
        // initList runs first so the adapter exists when results reach showConfirmedReservations.
        presenter.getConfirmedReservations();
    }

    private void initList() {
        confirmedReservationsAdapter = new ConfirmedReservationsAdapter(getActivity(), this);
        recyclerView.setAdapter(confirmedReservationsAdapter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // Fixed size means changes to the adapter's contents do not resize the list itself.
        // Auto-measure is also turned off on the layout manager.
        llm.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(llm);
    }

    public static ConfirmedReservationsFragment newInstance() {
        return new ConfirmedReservationsFragment();
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void showConfirmedReservations(List<ReservationData> reservations) {
        // The adapter takes the list either way, so an empty one drops the old items. An empty
        // list shows the message and a non-empty one hides it.
        confirmedReservationsAdapter.setReservations(reservations);
        if (reservations.isEmpty()) {
            tvEmptyList.setVisibility(View.VISIBLE);
            tvEmptyList.setText(R.string.no_confirmed_reservations);
        } else {
            tvEmptyList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showListEmpty() {
        tvEmptyList.setVisibility(View.VISIBLE);
        tvEmptyList.setText(R.string.no_confirmed_reservations);
        // The adapter is emptied by handing it a new empty list rather than by calling clear.
        confirmedReservationsAdapter.setReservations(new ArrayList<>());
    }

    /**
     * Item clicks are accepted but do nothing.
     */
    @Override
    public void reservationClick(ReservationData reservation) {

    }

    /**
     * Does nothing while presenter is null, so the host can call it before the fragment has
     * created one.
     */
    public void update() {
        if (presenter != null) {
            presenter.getConfirmedReservations();
        }
    }
}
