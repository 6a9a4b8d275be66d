/*
 * ButterKnife view binding for the cancel-reason fragment. The constructor assigns the toolbar
 * progress bar, the tag list and the submit button to the fragment's fields, and routes debounced
 * submit clicks to submitClick. unbind clears the fields and the listener and may run only once.
 */
package com.bribeza.driver.presentation.canceltags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.driver.R;
import com.bribeza.driver.presentation.custom.ToolbarProgressBar;

public class CancelTagsFragment_ViewBinding implements Unbinder {
  private CancelTagsFragment target;

  private View btnSubmitView;

  @UiThread
  public CancelTagsFragment_ViewBinding(final CancelTagsFragment target, View source) {
    this.target = target;

    View view;
    // The layout's view must actually be a ToolbarProgressBar, or the typed lookup throws
    // IllegalStateException when the view is bound.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    // The submit button is both a field and a click target, so it is looked up once, then cast and
    // kept in btnSubmitView for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Clicks arriving before the debouncer re-enables on the main thread are dropped, so a double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelTagsFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.rvTags = null;
    target.btnSubmit = null;

    // Removing the listener frees the anonymous class that holds the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
