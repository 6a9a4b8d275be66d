/*
 * Connects a ResetPasswordFragment to its inflated layout. The constructor looks up the toolbar
 * and email field and stores them on the fragment, then wires the Next button and register link to
 * the fragment's click handlers through debouncing listeners. unbind reverses all of this by
 * clearing the fragment's fields and both listeners, and it may run only once per binding.
 */
package com.bribeza.driver.presentation.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.driver.R;
import com.bribeza.driver.presentation.custom.BorderedEditText;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  private View nextButtonView;

  private View registerTextViewView;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field or method if the view id is missing from
    // the layout, rather than leaving a null behind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", BorderedEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonOnClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerTextView, "method 'registerTextViewOnClick'");
    registerTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerTextViewOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emailEditText = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    registerTextViewView.setOnClickListener(null);
    registerTextViewView = null;
  }
}
