/*
 * Connects the fragment's four view fields and its reject button to views found under a given
 * root, and undoes that in unbind. The constructor assigns each field and installs the click
 * handler; unbind clears them again and may run only once per binding.
 */
package com.bribeza.driver.presentation.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class TripRequestBeepFragment_ViewBinding implements Unbinder {
  private TripRequestBeepFragment target;

  private View view2131230933;

  @UiThread
  public TripRequestBeepFragment_ViewBinding(final TripRequestBeepFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.circleOverlayLayout = Utils.findRequiredViewAsType(source, R.id.circleOverlayLayout, "field 'circleOverlayLayout'", CircleOverlayLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.pickupLocationTextView = Utils.findRequiredViewAsType(source, R.id.pickupLocationTextView, "field 'pickupLocationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rejectButton, "method 'rejectClick'");
    view2131230933 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run rejectClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rejectClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripRequestBeepFragment target = this.target;
    // Because target is nulled first, a second unbind throws here instead of clearing fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleOverlayLayout = null;
    target.mainLayout = null;
    target.progressBar = null;
    target.pickupLocationTextView = null;

    // Removing the listener drops the button's reference to the fragment, which the listener
    // captured.
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
  }
}
