/*
 * Screen that lists ride cancellation reasons, lets the driver pick one and submits it.
 * newInstance stores the ride id and ETA as arguments, and onViewCreated reads them back, builds
 * the list and asks the presenter for tags. The presenter fills the list through setCancelTags.
 * Selection changes in the adapter toggle the submit button. Submit passes the chosen tag, ride id
 * and ETA to the presenter, and closeCancelTagsFragment pops the back stack when the presenter
 * calls it.
 */
package com.bribeza.driver.presentation.canceltags;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.remote.data.canceltags.CancelTagsData;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.base.OnBackPressedListener;
import com.bribeza.driver.presentation.canceltags.adapters.CancelTagsAdapter;
import com.bribeza.driver.presentation.canceltags.presenters.CancelTagsPresenter;
import com.bribeza.driver.presentation.canceltags.views.CancelTagsView;
import com.bribeza.driver.presentation.custom.ToolbarProgressBar;
import com.bribeza.driver.utils.routers.MainRouter;

import java.util.List;

import javax.inject.Inject;

import mobi.torrinex.yolosocketworker.models.YoloEtaModel;

public class CancelTagsFragment extends BaseMvpFragment<CancelTagsView, CancelTagsPresenter> implements CancelTagsView,
        OnBackPressedListener, CancelTagsAdapter.OnCancelTagSelectedListener {

    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them.
     */
    private static final String BUNDLE_RIDE_ID = "ride_id";
    private static final String BUNDLE_ETA = "eta";

    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Inject
    MainRouter router;

    private MainDriverComponent mainDriverComponent;
    private CancelTagsAdapter cancelTagsAdapter;

    private String rideId;
    private YoloEtaModel eta;


    public CancelTagsFragment() {
        // Required empty public constructor
    }

    /**
     * The ETA goes in with putSerializable and comes back through a cast, so YoloEtaModel must be
     * Serializable for the arguments to survive.
     */
    public static CancelTagsFragment newInstance(String rideId, YoloEtaModel eta) {
        CancelTagsFragment fragment = new CancelTagsFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_RIDE_ID, rideId);
        args.putSerializable(BUNDLE_ETA, eta);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancel_tags;
    }

    @Override
    protected void injectDependencies() {
        // The component is kept in a field because createPresenter builds the presenter from it,
        // so this must run before createPresenter.
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    @NonNull
    @Override
    public CancelTagsPresenter createPresenter() {
        return mainDriverComponent.createCancelTagsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, rideId and eta stay null and are passed as null on submit.
        if (getArguments() != null) {
            rideId = getArguments().getString(BUNDLE_RIDE_ID);
            eta = (YoloEtaModel) getArguments().getSerializable(BUNDLE_ETA);
        }

        // The adapter is set up before tags are requested, so setCancelTags always has an adapter
        // to fill.
        initRecyclerView();
        presenter.getCancelTags();
    }


    private void initRecyclerView() {
        rvTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        cancelTagsAdapter = new CancelTagsAdapter(getActivity());
        cancelTagsAdapter.setOnCancelTagSelectedListener(this);
        rvTags.setAdapter(cancelTagsAdapter);
    }

    @Override
    public void showLoading() {
        progressBar.start();
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }


    @OnClick(R.id.btn_submit)
    protected void submitClick() {
        // getSelectedTag returns null when nothing is selected; onCancelTagSelectionChanged keeps
        // the button enabled only while a tag is selected.
        presenter.sendCancelTag(cancelTagsAdapter.getSelectedTag(), rideId, eta);
    }

    @Override
    public void setCancelTags(List<CancelTagsData> tags) {
        cancelTagsAdapter.setTags(tags);
    }

    @Override
    public void closeCancelTagsFragment() {
        // popBackStackImmediate pops this fragment synchronously instead of scheduling the
        // transaction.
        router.getFragmentManager().popBackStackImmediate();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCancelTagSelectionChanged() {
        // Deselecting the only selected tag disables submit again, so the button mirrors the
        // adapter's selection state after every click.
        btnSubmit.setEnabled(cancelTagsAdapter.isAnyTagSelected());
    }
}
