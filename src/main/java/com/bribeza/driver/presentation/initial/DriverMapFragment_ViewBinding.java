/*
 * Connects DriverMapFragment's layout to its fields: the constructor looks up the top layout and
 * the re-center image, and routes clicks on the image to myLocationImageViewOnClick through a
 * debouncing listener. unbind clears the fields and removes the listener, and it can run only
 * once.
 */
package com.bribeza.driver.presentation.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class DriverMapFragment_ViewBinding implements Unbinder {
  private DriverMapFragment target;

  /**
   * The clicked view is kept so unbind can detach its listener.
   */
  private View view2131230895;

  @UiThread
  public DriverMapFragment_ViewBinding(final DriverMapFragment target, View source) {
    this.target = target;

    View view;
    // A missing view id makes the lookup throw, with the field name in the message.
    target.mapTopLayout = Utils.findRequiredViewAsType(source, R.id.mapTopLayout, "field 'mapTopLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.myLocationImageView, "field 'myLocationImageView' and method 'myLocationImageViewOnClick'");
    target.myLocationImageView = Utils.castView(view, R.id.myLocationImageView, "field 'myLocationImageView'", ImageView.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myLocationImageViewOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverMapFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapTopLayout = null;
    target.myLocationImageView = null;

    view2131230895.setOnClickListener(null);
    view2131230895 = null;
  }
}
