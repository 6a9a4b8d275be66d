/*
 * Binds three layouts of InitialDriverFragment from the given root view and clears them on unbind:
 * the nested scroll view with id bottomSheetLayout, the linear contentLayout and the
 * backgroundLayout group. The types are checked at lookup, so changing a layout element's class
 * means changing the class here too. unbind may run once and throws on a second call.
 */
package com.bribeza.driver.presentation.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class InitialDriverFragment_ViewBinding implements Unbinder {
  private InitialDriverFragment target;

  @UiThread
  public InitialDriverFragment_ViewBinding(InitialDriverFragment target, View source) {
    this.target = target;

    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", NestedScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.backgroundLayout, "field 'backgroundLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitialDriverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSheetLayout = null;
    target.contentLayout = null;
    target.backgroundLayout = null;
  }
}
