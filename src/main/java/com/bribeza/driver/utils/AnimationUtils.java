/*
 * Animates a view in or out by scaling both axes together to 1 or to 0, over the system's short
 * animation time with a decelerating curve.
 */
package com.bribeza.driver.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimationUtils {

  public static void animateAppearance(View view, boolean show) {
    // Only the end value is set, so each animator starts from the view's current scale.
    float scaleX = show ? 1 : 0;
    float scaleY = show ? 1 : 0;
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet
        .play(ObjectAnimator.ofFloat(view, View.SCALE_X, scaleX))
        .with(ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleY));
    animatorSet.setDuration(Resources.getSystem()
        .getInteger(android.R.integer.config_shortAnimTime));
    animatorSet.setInterpolator(new DecelerateInterpolator());
    animatorSet.start();
  }
}
