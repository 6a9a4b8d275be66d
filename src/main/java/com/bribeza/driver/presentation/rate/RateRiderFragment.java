/*
 * Shows the screen where a driver rates a rider, with a star bar and a word label, a grid of
 * selectable tags and a comment field. The ride id arrives through the fragment arguments, and the
 * presenter loads the tags into RatingTagsAdapter. The send button or the back key hands the
 * rating, comment, selected tag names and ride id to RateRiderPresenter. The screen goes away only
 * when the presenter reports success and calls closeRateFragment.
 */
package com.bribeza.driver.presentation.rate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.remote.data.tag.TagData;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.base.OnBackPressedListener;
import com.bribeza.driver.presentation.custom.ToolbarProgressBar;
import com.bribeza.driver.presentation.rate.adapters.RatingTagsAdapter;
import com.bribeza.driver.presentation.rate.presenters.RateRiderPresenter;
import com.bribeza.driver.presentation.rate.views.RateRiderView;
import com.bribeza.driver.utils.routers.MainRouter;

import java.util.List;

import javax.inject.Inject;

public class RateRiderFragment extends BaseMvpFragment<RateRiderView, RateRiderPresenter>
        implements RateRiderView, RatingBar.OnRatingBarChangeListener, OnBackPressedListener {

    /**
     * Argument key under which newInstance stores the ride id and onViewCreated reads it back.
     */
    private static final String BUNDLE_RIDE_ID = "ride_id";
    /**
     * Kept after injection because createPresenter builds the presenter from the same component,
     * so injectDependencies has to run before createPresenter.
     */
    private MainDriverComponent mainDriverComponent;

    @Inject
    MainRouter router;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindView(R.id.rb_driver)
    RatingBar rbDriver;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;

    private RatingTagsAdapter ratingTagsAdapter;
    private String rideId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rate_rider;
    }

    /**
     * Use this factory rather than the constructor, so the ride id is kept in the arguments bundle
     * that Android restores when it recreates the fragment.
     */
    public static RateRiderFragment newInstance(String rideId) {
        RateRiderFragment fragment = new RateRiderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_RIDE_ID, rideId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    @NonNull
    @Override
    public RateRiderPresenter createPresenter() {
        return mainDriverComponent.createRateRiderPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar(toolbar, true);
        toolbar.setTitle(R.string.rating);

        // Without arguments rideId stays null and is passed to the presenter as null.
        if (getArguments() != null) {
            rideId = getArguments().getString(BUNDLE_RIDE_ID);
        }

        initRecyclerView();

        rbDriver.setOnRatingBarChangeListener(this);

        // load data
        presenter.getRatingTags();
    }

    private void initRecyclerView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvTags.setLayoutManager(mLayoutManager);
        // Every third position spans both columns: positions 0 and 1 share a row, 2 fills the next
        // row alone, then 3 and 4 share a row and 5 stands alone.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position % 3 != 0 && position % 3 != 1 ? 2 : 1;
            }
        });

        ratingTagsAdapter = new RatingTagsAdapter(getActivity());
        rvTags.setAdapter(ratingTagsAdapter);
    }

    @Override
    public void showLoading() {
        progressBar.start();
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
        // Upper bounds are inclusive, so 1.0 reads very bad, 2.5 reads so so and 4.5 reads very
        // good.
        if (value >= 0 && value <= 1) {
            tvRating.setText(R.string.very_bad);
        } else if (value > 1 && value <= 2) {
            tvRating.setText(R.string.bad);
        } else if (value > 2 && value <= 3) {
            tvRating.setText(R.string.so_so);
        } else if (value > 3 && value <= 4) {
            tvRating.setText(R.string.good);
        } else if (value > 4) {
            tvRating.setText(R.string.very_good);
        }
    }

    @Override
    public void setRatingTags(List<TagData> tags) {
        ratingTagsAdapter.setTags(tags);
    }

    @Override
    public void closeRateFragment() {
        // Called by the presenter after a successful rating; popping the back stack at once
        // removes this screen.
        getFragmentManager().popBackStackImmediate();
    }

    @OnClick(R.id.btn_send)
    protected void sendClick() {
        rateRider();
    }

    /**
     * Reads the widgets at the moment of sending, so the request carries whatever rating, comment
     * and tags are on screen then.
     */
    private void rateRider() {
        presenter.rateRider(rbDriver.getRating(),
                etComment.getText().toString(),
                ratingTagsAdapter.getSelectedTags(),
                rideId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pan instead of resize while this screen is shown, so the keyboard for the comment field
        // shifts the window rather than shrinking the layout; onPause sets resize again.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Consumes the back key and submits the rating instead of leaving. The fragment is popped only
     * when the presenter calls closeRateFragment after success, so a failed request keeps the user
     * here.
     */
    @Override
    public boolean onBackPressed() {
        rateRider();
        return true;
    }
}
