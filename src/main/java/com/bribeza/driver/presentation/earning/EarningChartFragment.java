/*
 * Shows the current week's earnings as a seven-bar chart, one bar per weekday, plus this week's
 * expected payment and the last ride amount. Once the view exists, initChart fills the day map and
 * the presenter is asked for the week summary. The presenter answers through
 * setPresentWeekSummary, which builds the bars and sets up the axes. update() repeats the request.
 * One click handler moves the parent pager to its second page; the other opens the trips screen
 * through the router.
 */
package com.bribeza.driver.presentation.earning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.remote.data.week_summary.DayBreakUp;
import com.bribeza.driver.model.source.remote.data.week_summary.WeekSummaryData;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.earning.presenters.EarningChartPresenter;
import com.bribeza.driver.presentation.earning.views.EarningChartView;
import com.bribeza.driver.utils.routers.MainRouter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class EarningChartFragment extends BaseMvpFragment<EarningChartView, EarningChartPresenter>
        implements EarningChartView {

    /**
     * Set by the component's inject call in injectDependencies.
     */
    @Inject MainRouter router;

    @BindView(R.id.barChart) BarChart barChart;
    @BindView(R.id.tv_latest_trip) TextView tvLatestTrip;
    @BindView(R.id.tv_expected_payment) TextView tvExpectedPayment;

    /**
     * Upper-case English day names mapped to Calendar.DAY_OF_WEEK numbers (1 = Sunday to 7 =
     * Saturday); the names are matched against the summary's day strings, and the numbers become
     * the bars' x positions.
     */
    private Map<String, Integer> daysMap;

    /**
     * Built in injectDependencies and read by createPresenter, so createPresenter depends on
     * injectDependencies having run first.
     */
    private MainDriverComponent mainDriverComponent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earning_chart;
    }

    @Override
    protected void injectDependencies() {
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    public static EarningChartFragment newInstance() {
        return new EarningChartFragment();
    }

    @Override
    public EarningChartPresenter createPresenter() {
        return mainDriverComponent.createEarningChartPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initChart must come before the request, because setPresentWeekSummary walks daysMap to
        // build the bars.
        initChart();
        presenter.getPresentWeekSummary();
    }

    @OnClick(R.id.expectedPaymentLayout)
    public void expectedPaymentLayoutOnClick() {
        // Finds the parent by EarningFragment.TAG in this fragment's manager and scrolls its pager
        // to index 1, the summary page EarningFragment adds second; this needs that fragment to be
        // present with a view.
        EarningFragment earningFragment = (EarningFragment) getFragmentManager().findFragmentByTag(EarningFragment.TAG);
        ViewPager viewPager = (ViewPager) earningFragment.getView().findViewById(R.id.viewPager);
        viewPager.setCurrentItem(1, true);
    }

    @OnClick(R.id.pastTripsLayout)
    public void pastTripsLayoutOnClick() {
        router.showTripsFragment();
    }

    /**
     * Инициализация имеющихся значений дней недели
     */
    private void initChart() {
        // Values are Calendar.DAY_OF_WEEK values, so the axis formatter can turn an x value back
        // into a day. A TreeMap iterates alphabetically, but each bar's position comes from the
        // value, not the order.
        daysMap = new TreeMap<>();
        daysMap.put("SUNDAY", Calendar.SUNDAY);
        daysMap.put("MONDAY", Calendar.MONDAY);
        daysMap.put("TUESDAY", Calendar.TUESDAY);
        daysMap.put("WEDNESDAY", Calendar.WEDNESDAY);
        daysMap.put("THURSDAY", Calendar.THURSDAY);
        daysMap.put("FRIDAY", Calendar.FRIDAY);
        daysMap.put("SATURDAY", Calendar.SATURDAY);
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
    public void setPresentWeekSummary(WeekSummaryData summaryData) {
        List<BarEntry> entries = new ArrayList<>();

        // Each of the seven days takes the first day breakup whose name matches
        // case-insensitively; a later duplicate for the same day is ignored, and a day with no
        // match gets a zero bar. So there are always seven entries: if only "monday" has 120.5,
        // the entries are (2, 120.5) plus zeros at x = 1 and 3 to 7.
        for (Map.Entry<String, Integer> entry : daysMap.entrySet()) {
            // Проверяем сколько заработано за каждый день
            boolean valueForDayFound = false;

            for (DayBreakUp dayBreakUp : summaryData.getDayBreakUp()) {
                if (dayBreakUp.getDow().equalsIgnoreCase(entry.getKey())) {
                    // уже имеется значение для этого дня недели
                    entries.add(new BarEntry(entry.getValue(), dayBreakUp.getDailyEarning().floatValue()));
                    valueForDayFound = true;
                    break;
                }
            }

            // если значения нет для этого дня
            if (!valueForDayFound) {
                entries.add(new BarEntry(entry.getValue(), 0));
            }
        }

        // The "test" label never shows, because the legend is turned off further down.
        BarDataSet dataSet = new BarDataSet(entries, "test");
        dataSet.setColors(new int[]{getResources().getColor(R.color.colorAccent)});

        BarData data = new BarData(dataSet);
        // Bars sit one unit apart on x, so a width of 0.95 leaves a thin gap between neighbours.
        data.setBarWidth(0.95f);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 with seven labels gives one label per integer x, one for each
        // weekday.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setTextSize(12);
        xAxis.setTextColor(getResources().getColor(R.color.gray_dark));
        xAxis.setGridColor(getResources().getColor(R.color.gray_dark));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            // One Calendar is reused for every label; setting DAY_OF_WEEK moves it to that
            // weekday, and "EEE" gives the short name in the default locale, e.g. x = 2 becomes
            // "MON" in English.
            private Calendar calendar = Calendar.getInstance(Locale.getDefault());

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                calendar.set(Calendar.DAY_OF_WEEK, (int) value);
                String day = DateFormat.format("EEE", calendar.getTime()).toString();
                return day.toUpperCase();
            }
        });

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setTextSize(12);
        leftAxis.setTextColor(getResources().getColor(R.color.gray_dark));
        leftAxis.setGridColor(getResources().getColor(R.color.gray_dark));
        // Fixing the minimum at 0 keeps zero-earning days on the baseline instead of letting the
        // axis start at the smallest value.
        leftAxis.setAxisMinimum(0);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        barChart.setData(data);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        // With touch off the chart is static, so the zoom settings above only matter if touch is
        // turned back on.
        barChart.setTouchEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.animateY(500);

        // "##.##" prints at most two decimals, with no grouping and no trailing zeros: 1234.567
        // becomes "1234.57" and 12.0 becomes "12", shown after a "₺" prefix.
        tvExpectedPayment.setText(String.format("₺%s", new DecimalFormat("##.##").format(summaryData.getThisWeekEarning())));
        tvLatestTrip.setText(String.format(getResources().getString(R.string.latest_trip_), new DecimalFormat("##.##").format(summaryData.getLastRide())));
    }

    /**
     * The null check covers calls that come before the presenter is created, such as a refresh
     * from the parent before this page's view exists.
     */
    public void update() {
        if (presenter != null)
            presenter.getPresentWeekSummary();
    }
}
