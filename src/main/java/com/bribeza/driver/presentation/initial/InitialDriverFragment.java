/*
 * Presents a bottom sheet of card views over the driver map and reacts to its sliding and to the
 * back button. onViewCreated sets the sheet's peek height, finds the map fragment by its tag,
 * reads the mode and asks the presenter for the driver ratio. setDriverRatio and setTodaySummary,
 * in INITIAL mode only, replace the sheet content through setBottomViews with one summary card.
 * The cards are wrapped in CardViews, the first becomes the peek view, and the map padding follows
 * the peek height.
 */
package com.bribeza.driver.presentation.initial;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.gms.maps.GoogleMap;
import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.local.data.CardViewModel;
import com.bribeza.driver.model.source.remote.data.today_summary.TodaySummaryData;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.base.OnBackPressedListener;
import com.bribeza.driver.presentation.initial.presenters.InitialDriverPresenter;
import com.bribeza.driver.presentation.initial.views.InitialDriverView;
import com.bribeza.driver.utils.routers.MainRouter;

import javax.inject.Inject;

public class InitialDriverFragment
        extends BaseMvpFragment<InitialDriverView, InitialDriverPresenter>
        implements OnBackPressedListener, InitialDriverView {
    public static final String TAG = InitialDriverFragment.class.getSimpleName();
    private static final String TRIP = "TRIP";

    /**
     * Mode values kept in the MODE argument; onBackPressed turns ON_TRIP back into INITIAL.
     */
    public static final int INITIAL = 0;
    public static final int ON_TRIP = 1;
    public static final String MODE = "MODE";

    @BindView(R.id.bottomSheetLayout) NestedScrollView bottomSheetLayout;
    @BindView(R.id.contentLayout) LinearLayout contentLayout;
    @BindView(R.id.backgroundLayout) ViewGroup backgroundLayout;

    private int mode;
    private MainDriverComponent mainDriverComponent;
    private BottomSheetBehavior bottomSheetBehavior;
    private GoogleMap map;
    private DriverMapFragment driverMapFragment;
    private int peekViewStartMargin;
    private View peekView;
    private TodaySummaryData todaySummaryData;
    @Inject MainRouter router;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_initial_driver;
    }

    @Override protected void injectDependencies() {
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    public static InitialDriverFragment newInstance(int mode) {
        Bundle args = new Bundle();
        args.putInt(MODE, mode);
        InitialDriverFragment fragment = new InitialDriverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public InitialDriverPresenter createPresenter() {
        return mainDriverComponent.createInitialDriverPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomSheetLayout.setSmoothScrollingEnabled(false);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setPeekHeight((int) getResources().getDimension(R.dimen.peek_height_bottom_view));
        peekViewStartMargin = (int) getResources().getDimension(R.dimen.margin_16);
        // The map fragment must already be added under DriverMapFragment.TAG, and map is null here
        // if its map is not ready yet.
        driverMapFragment = (DriverMapFragment) getFragmentManager().findFragmentByTag(DriverMapFragment.TAG);
        map = driverMapFragment.getMap();
        if (getArguments() != null) {
            mode = getArguments().getInt(MODE);
        }
        setMode(mode);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            private float lastSlideOffset;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (contentLayout != null && contentLayout.getChildCount() > 0) {
                    // When the offset falls the sheet is moving down, so its content is scrolled
                    // back to the top.
                    if (lastSlideOffset > slideOffset) {
                        if (bottomSheetLayout.getScrollY() != 0) {
                            bottomSheetLayout.fullScroll(View.FOCUS_UP);
                        }
                    }
                    // Background alpha rises three times as fast as the slide, so at offset 0.2 it
                    // is 0.6.
                    backgroundLayout.setAlpha(slideOffset * 3);
                    // The peek card's side margin shrinks as the sheet opens; with a 48 px start
                    // margin and offset 0.25 it is 36 px, and at full expansion it is 0.
                    int dynamicMargin = (int) (peekViewStartMargin - peekViewStartMargin * slideOffset);
                    setPeekViewStartEndMargin(dynamicMargin);
                    lastSlideOffset = slideOffset;
                }
            }
        });
        presenter.getDriverRatio();
    }

    /**
     * With no views the old cards are removed but the sheet visibility and map padding stay as
     * they were.
     */
    public void setBottomViews(View... views) {
        contentLayout.removeAllViews();
        if (views.length > 0) {
            bottomSheetLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < views.length; i++) {
                // Each view is wrapped and inserted at its own index, keeping the given order.
                contentLayout.addView(wrapToCardView(views[i]), i);
            }
            // The map is padded by the peek height at top and bottom, which also re-centers it.
            setBottomPadding(bottomSheetBehavior.getPeekHeight());
            setPeekView(contentLayout.getChildAt(0));
        }
    }

    private void setPeekView(View view) {
        peekView = view;
        // Tapping the first card opens the whole sheet.
        peekView.setOnClickListener(v -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        setPeekViewStartEndMargin(peekViewStartMargin);
    }

    private void setPeekViewStartEndMargin(int startEndMargin) {
        if (peekView != null) {
            // The cast holds because peekView is a child of contentLayout, a LinearLayout, which
            // gives its children LinearLayout.LayoutParams.
            LinearLayout.LayoutParams peekViewLp = (LinearLayout.LayoutParams) peekView.getLayoutParams();
            peekViewLp.leftMargin = startEndMargin;
            peekViewLp.rightMargin = startEndMargin;
            peekView.requestLayout();
        }
    }

    private CardView wrapToCardView(View view) {
        CardView cardView = new CardView(getContext());
        cardView.setRadius(getResources().getDimension(R.dimen.corners_radius_6));
        cardView.setCardElevation(getResources().getDimension(R.dimen.elevation_8));
        // Full width, own height, with a bottom margin between consecutive cards.
        ViewGroup.MarginLayoutParams cardViewMarginLp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardViewMarginLp.bottomMargin = (int) getResources().getDimension(R.dimen.margin_16);
        cardView.setLayoutParams(cardViewMarginLp);
        cardView.addView(view);
        return cardView;
    }

    private void setBottomPadding(int bottomPadding) {
        driverMapFragment.setPadding(bottomPadding, bottomPadding);
    }

    /**
     * Returns true when the sheet is collapsed in INITIAL or an unknown mode, or is in any other
     * state than expanded or collapsed; it returns false after collapsing an expanded sheet or
     * after switching ON_TRIP back to INITIAL.
     */
    @Override public boolean onBackPressed() {
        boolean result = false;

        switch (bottomSheetBehavior.getState()) {
            case BottomSheetBehavior.STATE_EXPANDED:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
                if (mode == INITIAL) {
                    result = true;
                } else if (mode == ON_TRIP) {
                    setMode(INITIAL);
                } else {
                    result = true;
                }
                break;
            default:
                result = true;
                break;
        }

        return result;
    }
    /**
     * Only the field changes; the existing cards stay until the next content update.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override public void setDriverRatio(CardViewModel cardViewModel) {
        if (mode == INITIAL) {
            SummaryBottomView summaryBottomView = new SummaryBottomView(getContext());
            // Either part may be missing: the card then keeps the layout's text or opens nothing.
            summaryBottomView.setOnClickListener(view -> {
                if (cardViewModel.getDriverRatioData() != null) {
                    router.showEarningWeeklyReportsFragment(cardViewModel.getDriverRatioData().getWeeklyReport());
                }
            });
            if (cardViewModel.getTodaySummaryData() != null) {
                summaryBottomView.setTodaySummary(cardViewModel.getTodaySummaryData());
            }
            setBottomViews(summaryBottomView);
        }
    }

    @Override
    public void setTodaySummary(TodaySummaryData todaySummary) {
        // Stored so the click opens the summary held at the time of the click.
        todaySummaryData = todaySummary;
        if (mode == INITIAL) {
            SummaryBottomView summaryBottomView = new SummaryBottomView(getContext());
            summaryBottomView.setOnClickListener(view -> {
                router.showTodaySummaryFragment(todaySummaryData);
            });
            summaryBottomView.setTodaySummary(todaySummaryData);
            setBottomViews(summaryBottomView);
        }
    }
}
