/*
 * Overlay widget with a switch that toggles the driver between online and offline. It inflates its
 * own layout into itself and binds child views with ButterKnife. It starts in the offline style,
 * and only after that does it register the switch listener, so building the view does not notify
 * anyone. Each switch change, by the user or through setAvailable, first tells the
 * AvailabilityListener and then restyles the label. When the view is attached this is a circular
 * reveal; otherwise the change is applied at once. Offline also dims the whole view with a
 * translucent black background and shows the hand image. The top layout's background copies the
 * label colour only once a change has settled.
 */
package com.bribeza.driver.presentation.initial;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeza.driver.R;

public class AvailabilityView extends FrameLayout {

    /**
     * Receives the label's colour only after a change settles, so during a reveal it still shows
     * the previous colour.
     */
    @BindView(R.id.topLayout)
    ViewGroup topBackgroundLayout;

    @BindView(R.id.availabilityTextView)
    TextView availabilityTextView;

    @BindView(R.id.availabilitySwitch)
    SwitchCompat availabilitySwitch;

    @BindView(R.id.handImageView)
    ImageView handImageView;

    /**
     * Reassigned on every animated change.
     */
    private Animator animator;

    /**
     * May be null; when set, it is notified before any visual change.
     */
    private AvailabilityListener availabilityListener;

    private CompoundButton.OnCheckedChangeListener switchCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Fires for setAvailable too, but only when the checked state actually changes, as
            // with any CompoundButton.
            if(availabilityListener != null) availabilityListener.availabilityChanged(isChecked);
            // The reveal runs only when the view is attached to a window; otherwise the label and
            // the layout take the new colour and text at once.
            if (availabilityTextView.isAttachedToWindow()) {
                animateAvailability(isChecked);
            } else {
                switchAvailability(isChecked);
                // The cast holds because switchAvailability has just called setBackgroundColor,
                // which leaves a ColorDrawable as the label's background.
                topBackgroundLayout.setBackgroundColor(((ColorDrawable) availabilityTextView.getBackground()).getColor());
            }
            // Online clears the overlay; offline uses black at alpha 200 of 255, about 78% opaque.
            // The hand image shows only when offline.
            AvailabilityView.this.setBackgroundColor(isChecked ? Color.TRANSPARENT : Color.argb(200, 0, 0, 0));
            handImageView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        }
    };

    public AvailabilityView(@NonNull Context context) {
        super(context);
        init();
    }

    public AvailabilityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvailabilityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AvailabilityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // inflate with this as parent attaches the layout and returns this view, so binding
        // searches this view's own children.
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_availability, this));
        // Applies the offline label style directly; the switch listener is not yet registered, so
        // no listener call happens here.
        switchAvailability(false);
        setBackgroundColor(Color.argb(200, 0, 0, 0));
        topBackgroundLayout.setBackgroundColor(((ColorDrawable) availabilityTextView.getBackground()).getColor());
        availabilitySwitch.setOnCheckedChangeListener(switchCheckedChangeListener);
    }

    /**
     * Setting the value it already has does nothing, so the listener and the animation run only on
     * an actual change.
     */
    public void setAvailable(boolean available) {
        availabilitySwitch.setChecked(available);
    }

    private void animateAvailability(boolean isChecked) {
        // The reveal starts at the left edge when going online and the right edge when going
        // offline, at half the height.
        int x = isChecked ? topBackgroundLayout.getLeft() : topBackgroundLayout.getRight();
        int y = topBackgroundLayout.getHeight() / 2;
        // The diagonal always covers the farthest corner. For a 300x100 layout revealed from (0,
        // 50), the radius is about 316, while the farthest corner is about 304 away.
        float radius = (float) Math.hypot(topBackgroundLayout.getWidth(), topBackgroundLayout.getHeight());

        // The label itself is revealed, growing from radius 0 to the full radius.
        animator = ViewAnimationUtils.createCircularReveal(availabilityTextView, x, y, 0, radius);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Once the reveal finishes, the top layout takes the label's new colour, so the
                // next change reveals over it.
                topBackgroundLayout.setBackgroundColor(((ColorDrawable) availabilityTextView.getBackground()).getColor());
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // The new colour and text are set before start, so the growing circle uncovers the new
        // state rather than the old one.
        switchAvailability(isChecked);

        animator.start();
    }

    /**
     * Sets only the label's background colour and text; callers handle the overlay, the hand image
     * and the top layout.
     */
    private void switchAvailability(boolean isChecked) {
        if (isChecked) {
            availabilityTextView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            availabilityTextView.setText(getResources().getString(R.string.online));
        } else {
            availabilityTextView.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            availabilityTextView.setText(getResources().getString(R.string.offline));
        }
    }

    public void setAvailabilityListener(AvailabilityListener availabilityListener) {
        this.availabilityListener = availabilityListener;
    }

    /**
     * Callback for availability changes; isAvailable is the switch's new checked state.
     */
    public interface AvailabilityListener {
        void availabilityChanged(boolean isAvailable);
    }
}
