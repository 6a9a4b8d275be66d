/*
 * Binds MainDriverFragment's bottom navigation view and its AvailabilityView, a type from this
 * package, from the fragment's root view, and nulls both on unbind. Each lookup fails at once if
 * the id is missing or the view has another class. A second unbind throws because the target is
 * already cleared.
 */
package com.bribeza.driver.presentation.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class MainDriverFragment_ViewBinding implements Unbinder {
  private MainDriverFragment target;

  @UiThread
  public MainDriverFragment_ViewBinding(MainDriverFragment target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.availabilityView = Utils.findRequiredViewAsType(source, R.id.availabilityView, "field 'availabilityView'", AvailabilityView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDriverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.availabilityView = null;
  }
}
