/*
 * Binds RateRiderFragment's toolbar, tag list, rating bar, rating text, comment field and progress
 * bar from its root view, and routes clicks on the send button to sendClick. unbind nulls the
 * fields and also removes the click listener, which would otherwise keep a reference to the
 * fragment from the button.
 */
package com.bribeza.driver.presentation.rate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.driver.R;
import com.bribeza.driver.presentation.custom.ToolbarProgressBar;

public class RateRiderFragment_ViewBinding implements Unbinder {
  private RateRiderFragment target;

  /**
   * Kept only so unbind can detach the listener; the button itself is not given to the fragment.
   */
  private View btnSendView;

  @UiThread
  public RateRiderFragment_ViewBinding(final RateRiderFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", RatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'sendClick'");
    btnSendView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable step has run on
    // the main thread, so a fast double tap calls sendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateRiderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvTags = null;
    target.rbDriver = null;
    target.tvRating = null;
    target.etComment = null;
    target.progressBar = null;

    // Must come before nulling the field. A second unbind never gets here because the target check
    // throws first.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
