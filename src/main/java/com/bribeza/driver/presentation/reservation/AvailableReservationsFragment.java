/*
 * Lists reservations the driver can still apply for and lets them apply to one. Setup matches the
 * other reservation fragments: a sub-component supplies the presenter, the list is prepared when
 * the view is created, and a fetch starts at once. An apply click sends the reservation id to the
 * presenter. On success the list is cleared and reloaded, and the optional
 * OnReservationAppliedListener is told so the host can react.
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
import com.bribeza.driver.presentation.reservation.adapters.AvailableReservationsAdapter;
import com.bribeza.driver.presentation.reservation.listeners.OnReservationAppliedListener;
import com.bribeza.driver.presentation.reservation.listeners.OnReservationApplyClickListener;
import com.bribeza.driver.presentation.reservation.listeners.OnReservationItemClickListener;
import com.bribeza.driver.presentation.reservation.presenters.AvailableReservationsPresenter;
import com.bribeza.driver.presentation.reservation.views.AvailableReservationsView;

import java.util.List;

public class AvailableReservationsFragment extends BaseMvpFragment<AvailableReservationsView, AvailableReservationsPresenter> implements AvailableReservationsView, OnReservationItemClickListener, OnReservationApplyClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_list)
    TextView tvEmptyList;
    /**
     * Created in injectDependencies and read in createPresenter, so injection has to run before
     * the presenter is made.
     */
    private MainDriverComponent mainDriverComponent;

    private AvailableReservationsAdapter availableReservationsAdapter;

    /**
     * Optional. While null, a successful apply tells no one outside this fragment.
     */
    private OnReservationAppliedListener onReservationAppliedListener;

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
    public AvailableReservationsPresenter createPresenter() {
        return mainDriverComponent.createAvailableReservationsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initList();
        // initList runs first so the adapter exists when results reach showAvailableReservations.
        presenter.getAvailableReservations();
    }

    private void initList() {
        // The fragment is passed twice, once as the item-click listener and once as the
        // apply-click listener.
        availableReservationsAdapter = new AvailableReservationsAdapter(getActivity(), this, this);
        recyclerView.setAdapter(availableReservationsAdapter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // Fixed size means changes to the adapter's contents do not resize the list itself.
        // Auto-measure is also turned off on the layout manager.
        llm.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(llm);
    }

    public static AvailableReservationsFragment newInstance() {
        return new AvailableReservationsFragment();
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    /**
     * Item clicks are accepted but do nothing; only the apply action has an effect.
     */
    @Override
    public void reservationClick(ReservationData reservation) {

    }

    @Override
    public void showAvailableReservations(List<ReservationData> reservations) {

        // The adapter takes the list either way, so an empty one drops the old items. An empty
        // list shows the message and a non-empty one hides it.
        availableReservationsAdapter.setReservations(reservations);
        if (reservations.isEmpty()) {
            tvEmptyList.setVisibility(View.VISIBLE);
            tvEmptyList.setText(R.string.no_available_reservations);
        } else {
            tvEmptyList.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the same message as an empty result, but clears the adapter instead of handing it a
     * list.
     */
    @Override
    public void showListEmpty() {
        tvEmptyList.setVisibility(View.VISIBLE);
        tvEmptyList.setText(R.string.no_available_reservations);
        availableReservationsAdapter.clear();
    }

    /**
     * Only the id is sent. The outcome comes back through reservationApplySuccess.
     */
    @Override
    public void reservationApplyClick(ReservationData reservation) {
        presenter.applyAvailableReservation(reservation.getId());
    }

    @Override
    public void reservationApplySuccess() {
        // Clearing first empties the list while the reload is in flight, so the reservation just
        // applied for is not shown in the meantime.
        availableReservationsAdapter.clear();
        presenter.getAvailableReservations();

        // The listener is told after the reload has been started, not after it finishes.
        if (onReservationAppliedListener != null) {
            onReservationAppliedListener.reservationApplied();
        }
    }

    public void setOnReservationAppliedListener(OnReservationAppliedListener onReservationAppliedListener) {
        this.onReservationAppliedListener = onReservationAppliedListener;
    }

    /**
     * Does nothing while presenter is null, so the host can call it before the fragment has
     * created one.
     */
    public void update() {
        if (presenter != null) {
            presenter.getAvailableReservations();
        }
    }
}
