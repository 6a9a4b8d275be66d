/*
 * Butter Knife binding for LoginFragment. The constructor looks up the toolbar, both text fields
 * and the checkbox in the inflated view and stores them in the fragment's fields. It then attaches
 * debounced click listeners that call loginButtonOnClick and resetPasswordTextViewOnClick. unbind
 * nulls every reference and may run only once.
 */
package com.bribeza.driver.presentation.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.driver.R;
import com.bribeza.driver.presentation.custom.BorderedEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View loginButtonView;
  private View resetPasswordTextViewView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", BorderedEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", BorderedEditText.class);
    target.cbRememberMe = Utils.findRequiredViewAsType(source, R.id.cb_remember_me, "field 'cbRememberMe'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'loginButtonOnClick'");
    loginButtonView = view;
    // A debounced listener ignores further clicks until the main thread has handled the first, so
    // a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginButtonOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetPasswordTextView, "method 'resetPasswordTextViewOnClick'");
    resetPasswordTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPasswordTextViewOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // The target is cleared first, so a second unbind fails this check and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneEditText = null;
    target.passwordEditText = null;
    target.cbRememberMe = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    resetPasswordTextViewView.setOnClickListener(null);
    resetPasswordTextViewView = null;
  }
}
