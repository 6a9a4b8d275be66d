/*
 * An image view whose background is an animated vector drawable that loops while the bar is
 * started. start() sets the flag, makes the view visible and posts onStart. onStart restarts the
 * drawable and posts itself again for as long as the flag stays set. stop() only clears the flag,
 * so the re-posting ends and the end-of-animation callback hides the view.
 */
package com.bribeza.driver.presentation.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.Animatable2Compat;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.bribeza.driver.R;

public class ToolbarProgressBar extends AppCompatImageView {

    private AnimatedVectorDrawableCompat progressDrawable;
    /**
     * Shared by start/stop, the re-posting loop in onStart and the animation-end callback; the
     * loop and the hiding both depend on it.
     */
    private boolean isStart;

    public ToolbarProgressBar(Context context) {
        super(context);
        init();
    }

    public ToolbarProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToolbarProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        progressDrawable = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.toolbar_progress_anim);
        if (progressDrawable != null) {
            progressDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    // The view is hidden only when a cycle ends, so a stop partway through lets
                    // the current cycle finish first; if start() sets the flag again before then,
                    // the view stays visible.
                    if (!isStart)
                        setVisibility(View.INVISIBLE);
                }
            });
        }
        setBackground(progressDrawable);
    }

    public void start() {
        // Without this check a second start() would post a second onStart loop alongside the
        // first.
        if (!isStarted()) {
            isStart = true;
            setVisibility(View.VISIBLE);
            post(onStartRunnable);
        }
    }

    public void stop() {
        isStart = false;
    }

    private Runnable onStartRunnable = this::onStart;

    private void onStart() {
        if (isStart) {
            progressDrawable.start();
            // Posting again keeps the drawable restarting on each main-thread pass until stop()
            // clears the flag.
            post(onStartRunnable);
        }
    }

    public boolean isStarted() {
        return isStart;
    }
}
