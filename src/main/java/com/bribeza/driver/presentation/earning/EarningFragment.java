/*
 * Hosts the earnings screens in a ViewPager, with the chart on page 0 and the summary on page 1.
 * Both child fragments are created anew in each onViewCreated and passed to the adapter with an
 * empty title array. When this fragment is shown again after being hidden, both children ask again
 * for their data. Before the view exists the child fields are null, so nothing is refreshed.
 */
package com.bribeza.driver.presentation.earning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.bribeza.driver.R;
import com.bribeza.driver.presentation.base.BaseFragment;
import com.bribeza.driver.presentation.base.ViewPagerFragmentAdapter;

public class EarningFragment extends BaseFragment {

    /**
     * EarningChartFragment uses this tag to find this fragment in the fragment manager and switch
     * its pager.
     */
    public static final String TAG = EarningFragment.class.getSimpleName();

    @BindView(R.id.viewPager) ViewPager viewPager;

    private EarningChartFragment earningChartFragment;
    private EarningSummaryFragment earningSummaryFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earning;
    }

    @Override
    protected void injectDependencies() { }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        earningChartFragment = new EarningChartFragment();
        earningSummaryFragment = new EarningSummaryFragment();
        viewPager.setAdapter(new ViewPagerFragmentAdapter(
                getFragmentManager(), new String[0],
                earningChartFragment, earningSummaryFragment
        ));
    }

    public static EarningFragment newInstance() {
        return new EarningFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both null checks guard against onHiddenChanged firing before onViewCreated has created
        // the children.
        if (!hidden && earningChartFragment != null && earningSummaryFragment != null) {
            earningChartFragment.update();
            earningSummaryFragment.update();
        }
    }
}
