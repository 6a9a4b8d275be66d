/*
 * Butter Knife binding for RegisterFragment. The constructor resolves the toolbar, pager, page
 * indicator and seven text fields from the inflated view into the fragment's fields. It then wires
 * debounced clicks on the login link and the next button to their handlers. All fields are
 * assigned before any listener exists, so no handler can run against unset views. unbind clears
 * the fragment's references and both listeners.
 */
package com.bribeza.driver.presentation.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.PageIndicator;
import com.bribeza.driver.R;
import com.bribeza.driver.presentation.custom.BorderedEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Kept only so that unbind can remove the listeners set on these views.
   */
  private View loginTextView;
  private View nextButtonView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, naming the field
    // given here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", BorderedEditText.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", BorderedEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", BorderedEditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", BorderedEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", BorderedEditText.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'", BorderedEditText.class);
    target.inviteCodeEditText = Utils.findRequiredViewAsType(source, R.id.inviteCodeEditText, "field 'inviteCodeEditText'", BorderedEditText.class);
    view = Utils.findRequiredView(source, R.id.loginTextView, "method 'loginTextViewOnClick'");
    loginTextView = view;
    // A debounced listener ignores further clicks until the main thread has handled the first, so
    // a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginTextViewOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonOnClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Clearing the target first makes a second unbind fail here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.pageIndicator = null;
    target.emailEditText = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.phoneEditText = null;
    target.passwordEditText = null;
    target.cityEditText = null;
    target.inviteCodeEditText = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    loginTextView.setOnClickListener(null);
    loginTextView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
