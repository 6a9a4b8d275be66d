// Stand-in for MPAndroidChart's BarChart (3.0.x): a view that keeps its BarData and draws the bars, scaled between
// the left axis minimum (or zero) and the highest value plus the axis' spaceTop, with the x axis labels from its
// formatter under (or over) each bar. animateY grows the bars from the base line. Touch, grid lines, the y labels,
// the legend and the description are not drawn.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.IBarDataSet;

/**
 * A plain View here; MPAndroidChart's BarChart is a ViewGroup through its Chart base class.
 */
public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private float phaseY = 1f;
    /**
     * These three flags are only stored, since this stub handles no touch, while MPAndroidChart
     * uses them to switch touch handling, pinch zoom and double-tap zoom.
     */
    private boolean touchEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float barWidth = data.getBarWidth();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = -Float.MAX_VALUE;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                // Half a bar is always added at each end, as MPAndroidChart does only after
                // setFitBars(true); by default its x range ends at the outer bars' centres.
                xMin = Math.min(xMin, entry.getX() - barWidth / 2);
                xMax = Math.max(xMax, entry.getX() + barWidth / 2);
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        if (xMin > xMax) return;
        if (axisLeft.getAxisMinimum() != null) yMin = axisLeft.getAxisMinimum();
        yMax = Math.max(yMax, yMin);
        yMax += (yMax - yMin) * axisLeft.getSpaceTop() / 100f;
        if (yMax == yMin) yMax = yMin + 1;

        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float labelBand = xAxis.isEnabled() ? paint.getFontSpacing() : 0;
        boolean labelsAtTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + (labelsAtTop ? labelBand : 0);
        float bottom = getHeight() - getPaddingBottom() - (labelsAtTop ? 0 : labelBand);
        float xScale = (right - left) / (xMax - xMin);
        float yScale = (bottom - top) / (yMax - yMin);
        float base = Math.max(yMin, Math.min(0, yMax));

        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float value = base + (Math.max(yMin, entry.getY()) - base) * phaseY;
                float x = left + (entry.getX() - xMin) * xScale;
                paint.setColor(set.getColor(i));
                canvas.drawRect(x - barWidth / 2 * xScale, bottom - (Math.max(value, base) - yMin) * yScale,
                        x + barWidth / 2 * xScale, bottom - (Math.min(value, base) - yMin) * yScale, paint);
                if (xAxis.isEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    // One label per entry, at that entry's x, with granularity and label count
                    // ignored, unlike MPAndroidChart, which spaces its labels by those over the
                    // axis range.
                    String label = xAxis.getValueFormatter().getFormattedValue(entry.getX(), xAxis);
                    float y = labelsAtTop ? top - paint.descent() : bottom - paint.ascent();
                    canvas.drawText(label, x, y, paint);
                }
            }
        }
    }
}
