/*
 * Draws a dimmed full-size overlay with a pulsing accent-colored ring and a transparent circular
 * hole at its center, and lets callers widen that hole. Every constructor runs init, which sets up
 * the paints and a repeating two-second animator set that grows the ring from half to full size
 * while fading it out. setOnBeepAnimatorListener attaches a listener and starts that set.
 * animateHoleScale grows the hole fourfold and reports to the listener last given to
 * setOnHoleScaleAnimatorListener, so that setter must be called first. onDraw reads the three
 * animated fields on every frame.
 */
package com.bribeza.driver.presentation.request;

import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bribeza.driver.R;
import com.bribeza.driver.utils.Utils;

public class CircleOverlayLayout extends FrameLayout {

    /**
     * Length in milliseconds of one pulse cycle; both pulse animators share it, so the ring
     * reaches full size just as it becomes fully transparent.
     */
    private static final int DURATION = 2000;

    /**
     * Multiplier on the hole's base radius; 1 is the resting size and animateHoleScale drives it
     * to 4.
     */
    private float holeScale = 1f;
    /**
     * Ring radius as a fraction of half the smaller view side; it starts at 0, so no ring shows
     * until the pulse runs.
     */
    private float beepScale;
    private int beepAlpha = 255;

    private Paint beepPaint;
    private Paint holePaint;
    private AnimatorSet beepAnimator;

    private AnimatorListener onHoleScaleAnimatorListener;

    public CircleOverlayLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public CircleOverlayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleOverlayLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleOverlayLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr,
                               @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // A ViewGroup skips onDraw unless this flag is cleared, so without it none of the overlay
        // would be drawn.
        setWillNotDraw(false);
        // The hole paint uses CLEAR, which erases pixels; drawing into the view's own hardware
        // layer keeps that erasure within the overlay, so whatever lies behind the view shows
        // through the hole.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        beepPaint = new Paint();
        beepPaint.setColor(getResources().getColor(R.color.colorAccent));
        holePaint = new Paint();
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // ObjectAnimator finds setBeepScale and setBeepAlpha from these property names by
        // reflection, so renaming those setters stops the pulse without any compile error.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(this, "BeepScale", 0.5f, 1);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofInt(this, "BeepAlpha", 255, 0);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Only this animator invalidates. Both animators run in one set with one duration, so each
        // redraw picks up fresh scale and alpha, and hole growth is shown by these same redraws.
        alphaAnimator.addUpdateListener(valueAnimator -> invalidate());

        beepAnimator = new AnimatorSet();
        beepAnimator.setDuration(DURATION);
        beepAnimator.playTogether(scaleAnimator, alphaAnimator);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(getResources().getColor(R.color.black_light));
        beepPaint.setAlpha(beepAlpha);
        // Example: on a 1080 by 1920 view with beepScale 0.5 the ring has radius 0.5 × 1080 / 2 =
        // 270 px, centered at (540, 960); at scale 1 it touches the two short edges.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, beepScale * Math.min(getWidth(), getHeight()) / 2, beepPaint);
        // The base hole radius is half the progress bar dimension less 20 dp; holeScale multiplies
        // it, so at 4 the hole is four times that radius.
        float originRadius = getResources().getDimension(R.dimen.size_beep_progress_bar) / 2 - Utils.dpToPx(20f);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, holeScale * originRadius, holePaint);
    }

    public float getHoleScale() {
        return holeScale;
    }

    /**
     * No invalidate here; a new value appears on the next redraw requested elsewhere, such as by
     * the pulse animator.
     */
    public void setHoleScale(float holeScale) {
        this.holeScale = holeScale;
    }

    public float getBeepScale() {
        return beepScale;
    }

    public void setBeepScale(float beepScale) {
        this.beepScale = beepScale;
    }

    public int getBeepAlpha() {
        return beepAlpha;
    }

    public void setBeepAlpha(int beepAlpha) {
        this.beepAlpha = beepAlpha;
    }

    /**
     * Builds a new animator on each call, taking the hole from 1 to 4 times its base radius over
     * ObjectAnimator's default duration, and attaches whatever listener was last stored.
     */
    public void animateHoleScale() {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(this, "HoleScale", 1f, 4f);
        scaleAnimator.addListener(onHoleScaleAnimatorListener);
        scaleAnimator.start();
    }

    public void setOnHoleScaleAnimatorListener(@NonNull AnimatorListener listener) {
        this.onHoleScaleAnimatorListener = listener;
    }

    /**
     * Besides registering the listener, this starts the pulse; each further call adds one more
     * listener and calls start again.
     */
    public void setOnBeepAnimatorListener(@NonNull AnimatorListener listener) {
        beepAnimator.addListener(listener);
        beepAnimator.start();
    }

}
