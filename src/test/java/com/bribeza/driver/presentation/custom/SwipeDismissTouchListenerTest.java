/*
 * Drives SwipeDismissTouchListener directly with synthetic touch events on a 400 px wide view and
 * counts how often its callback reports a dismissal. Each test calls swipe, which feeds a down,
 * move and up sequence and then advances the main looper so any slide-out or slide-back animation
 * can finish. The test then checks the dismissal count and the view's translation and alpha.
 */
package com.bribeza.driver.presentation.custom;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissTouchListenerTest {

    private View view;
    private SwipeDismissTouchListener listener;
    /**
     * The callback reads this field on every query, so a test can set it to false before swiping.
     */
    private boolean canDismiss = true;
    private int dismissals;

    @Before
    public void setUp() {
        // Attached, as view animations start only on an attached view
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new View(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(400, 100));
        // Runs pending main-looper work so the view is laid out at its 400 px width before the
        // listener measures anything.
        shadowOf(getMainLooper()).idle();
        listener = new SwipeDismissTouchListener(view, null, new SwipeDismissTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(Object token) {
                return canDismiss;
            }

            @Override
            public void onDismiss(View dismissedView, Object token) {
                dismissals++;
            }
        });
    }

    /** Swipes from x=10 to toX in durationMs, then lets the animation finish. */
    private void swipe(float toX, long durationMs) {
        listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
        // The move sits halfway in both time and distance: for toX 260 it lands at x 135 after
        // durationMs / 2.
        listener.onTouch(view, MotionEvent.obtain(0, durationMs / 2, MotionEvent.ACTION_MOVE, (10 + toX) / 2, 50, 0));
        listener.onTouch(view, MotionEvent.obtain(0, durationMs, MotionEvent.ACTION_UP, toX, 50, 0));
        // One second covers any animation the up event started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void dismissesWhenDraggedPastHalfTheWidth() {
        // From x 10 to 260 is 250 px, past half of the 400 px width.
        swipe(260, 1000);
        assertEquals(1, dismissals);
        // Back in place, so the view can be shown again
        assertEquals(0f, view.getTranslationX(), 0f);
        assertEquals(1f, view.getAlpha(), 0f);
    }

    @Test
    public void slidesBackWhenShortAndSlow() {
        // 140 px in one second stays under half the width and is slow.
        swipe(150, 1000);
        assertEquals(0, dismissals);
        assertEquals(0f, view.getTranslationX(), 0f);
    }

    @Test
    public void dismissesShortFastFling() {
        // The same 140 px in 20 ms is a fling of about 7000 px per second.
        swipe(150, 20);
        assertEquals(1, dismissals);
    }

    @Test
    public void ignoresSwipeWhenItCannotDismiss() {
        canDismiss = false;
        swipe(260, 1000);
        assertEquals(0, dismissals);
        assertEquals(0f, view.getTranslationX(), 0f);
    }
}
