/*
 * Tracking lasts from a touch down to its up or cancel, and a non-null velocityTracker marks a
 * gesture in progress. Down records the width and start X and consumes the gesture. Moves past the
 * touch slop drag and fade the view. Up chooses between dismissing and sliding back, and reset
 * clears the state after every up or cancel that this class tracked.
 */
package com.bribeza.driver.presentation.custom;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user swipe a view sideways to dismiss it. It is dismissed when dragged past half its
 * width, or flung sideways fast enough in the direction it was dragged; otherwise it slides back.
 * After the dismiss animation the callback runs and the view gets its position and alpha back, so
 * it can be shown again.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {

    /**
     * canDismiss is asked on every touch down. onDismiss runs only at the end of a dismiss
     * animation.
     */
    public interface DismissCallbacks {
        boolean canDismiss(Object token);

        void onDismiss(View view, Object token);
    }

    private final int slop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final long animationTime;

    private final View view;
    private final Object token;
    private final DismissCallbacks callbacks;

    /**
     * Starts at 1 and is refreshed at each down with a floor of 1, so the alpha and distance math
     * never divides by zero.
     */
    private int viewWidth = 1;
    /**
     * Raw screen X at the down. Using screen coordinates keeps deltaX steady while the view itself
     * is being translated.
     */
    private float downX;
    /**
     * Becomes true once the drag passes the slop and stays true until reset, even if the finger
     * comes back within it.
     */
    private boolean swiping;
    private VelocityTracker velocityTracker;

    public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        slop = configuration.getScaledTouchSlop();
        // The minimum fling speed is sixteen times the system value, so a view that has not passed
        // half its width is dismissed only by a hard fling.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // All animations here use the platform's short animation duration.
        animationTime = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false leaves the touch to the view's own handling, and velocityTracker
                // stays null, so the later cases ignore the rest of this gesture.
                if (!callbacks.canDismiss(token)) {
                    return false;
                }
                // The width is captured at down so that a layout change during the drag does not
                // shift the thresholds.
                viewWidth = Math.max(view.getWidth(), 1);
                downX = event.getRawX();
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                // Consuming the down makes the rest of the gesture arrive here.
                return true;

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }
                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                // The touch slop keeps small finger jitter from starting a drag.
                if (Math.abs(deltaX) > slop) {
                    swiping = true;
                }
                if (swiping) {
                    view.setTranslationX(deltaX);
                    // Example with width 400: a 100 px drag gives 1 - 2*100/400 = 0.5, and from
                    // 200 px on the alpha is clamped at 0.
                    view.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / viewWidth)));
                    // Moves are consumed only while swiping, so before the slop is passed they
                    // still reach the view.
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }
                float deltaX = event.getRawX() - downX;
                velocityTracker.addMovement(event);
                // The unit of 1000 gives velocities in pixels per second. No cap is passed here,
                // so the upper bound is checked below.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float velocityY = velocityTracker.getYVelocity();
                boolean dismiss = false;
                boolean dismissRight = false;
                // Distance decides first. With width 400, a 210 px drag dismisses in the drag's
                // direction whatever the speed.
                if (Math.abs(deltaX) > viewWidth / 2f) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (swiping && Math.abs(velocityX) >= minFlingVelocity
                        && Math.abs(velocityX) <= maxFlingVelocity
                        && Math.abs(velocityY) < Math.abs(velocityX)
                        && (velocityX > 0) == (deltaX > 0)) {
                    // This branch is reached only by a real swipe flung within the system speed
                    // bounds, more sideways than vertical and in the same direction as the drag,
                    // so a fling back toward the start does not dismiss.
                    dismiss = true;
                    dismissRight = velocityX > 0;
                }
                if (dismiss) {
                    // The view animates off by its full width in the chosen direction while fading
                    // out.
                    view.animate()
                            .translationX(dismissRight ? viewWidth : -viewWidth)
                            .alpha(0)
                            .setDuration(animationTime)
                            .withEndAction(() -> {
                                // onDismiss runs while the view is still off to the side. The
                                // position and alpha are restored right after, so unless the
                                // callback hides or removes the view, it shows again in place.
                                callbacks.onDismiss(view, token);
                                view.setTranslationX(0);
                                view.setAlpha(1f);
                            });
                } else if (swiping) {
                    // A touch that never passed the slop never moved the view, so there is nothing
                    // to slide back.
                    slideBack();
                }
                // Runs immediately rather than after the animation, so a new down can start
                // tracking while a dismiss animation is still running.
                reset();
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker == null) {
                    break;
                }
                // A cancelled gesture always slides back, even if the view was dragged past half
                // its width.
                slideBack();
                reset();
                break;
        }
        // Every path that does not return earlier yields false, including up and cancel, so those
        // events also reach the view's own onTouchEvent.
        return false;
    }

    private void slideBack() {
        // Has no end action, so nothing is notified when the view settles back.
        view.animate().translationX(0).alpha(1f).setDuration(animationTime);
    }

    private void reset() {
        // Assumes a tracker exists, which both callers check before calling.
        velocityTracker.recycle();
        velocityTracker = null;
        downX = 0;
        swiping = false;
    }
}
