/*
 * Attaches the start screen's three clickable views, for login, register and opening the rider
 * app, to the matching StartFragment methods, and detaches them on unbind. No fragment fields are
 * set here, so unbind only has to clear the listeners and its own view references.
 */
package com.bribeza.driver.presentation.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class StartFragment_ViewBinding implements Unbinder {
  private StartFragment target;

  private View loginButtonView;

  private View registerButtonView;

  private View openRiderAppView;

  @UiThread
  public StartFragment_ViewBinding(final StartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'loginButtonOnClick'");
    loginButtonView = view;
    // A debouncing listener drops a click that arrives too soon after the previous one, so a quick
    // double tap leads to a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginButtonOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerButton, "method 'registerButtonOnClick'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerButtonOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_rider_app, "method 'openRiderAppClick'");
    openRiderAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRiderAppClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // touching listeners that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    openRiderAppView.setOnClickListener(null);
    openRiderAppView = null;
  }
}
