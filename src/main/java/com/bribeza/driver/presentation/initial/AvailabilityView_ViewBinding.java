/*
 * ButterKnife binding that fills AvailabilityView's four view fields by id and clears them again.
 * The constructor looks up each required view in the source and casts it to the field's type.
 * unbind nulls the same fields and can run only once per binding. When the view is bound on its
 * own, it serves both as target and as the source searched for children.
 */
package com.bribeza.driver.presentation.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class AvailabilityView_ViewBinding implements Unbinder {
  private AvailabilityView target;

  @UiThread
  public AvailabilityView_ViewBinding(AvailabilityView target) {
    // The view is searched for its own children, matching the bind call inside AvailabilityView.
    this(target, target);
  }

  @UiThread
  public AvailabilityView_ViewBinding(AvailabilityView target, View source) {
    this.target = target;

    // A missing id or a view of another type fails with an exception naming the field, so a layout
    // change shows up here first.
    target.handImageView = Utils.findRequiredViewAsType(source, R.id.handImageView, "field 'handImageView'", ImageView.class);
    target.topBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topBackgroundLayout'", ViewGroup.class);
    target.availabilityTextView = Utils.findRequiredViewAsType(source, R.id.availabilityTextView, "field 'availabilityTextView'", TextView.class);
    target.availabilitySwitch = Utils.findRequiredViewAsType(source, R.id.availabilitySwitch, "field 'availabilitySwitch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailabilityView target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds on to the view.
    this.target = null;

    target.handImageView = null;
    target.topBackgroundLayout = null;
    target.availabilityTextView = null;
    target.availabilitySwitch = null;
  }
}
