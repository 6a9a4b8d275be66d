/*
 * ButterKnife view binding for the account-editing fragment. The constructor looks up the name,
 * email, phone and photo views in the inflated layout and stores them in the fragment's fields. It
 * also attaches debounced click handlers that call photoClick and editDriverClick. unbind nulls
 * those fields, removes both listeners and may run only once per binding.
 */
package com.bribeza.driver.presentation.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class EditAccountFragment_ViewBinding implements Unbinder {
  private EditAccountFragment target;

  private View ivDriverView;

  private View btnSaveView;

  @UiThread
  public EditAccountFragment_ViewBinding(final EditAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view has another type, so the layout and the fields must stay in
    // step.
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLastName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The photo view is both a field and a click target. It is found once, cast for the field, and
    // kept in ivDriverView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_driver, "field 'ivDriver' and method 'photoClick'");
    target.ivDriver = Utils.castView(view, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    ivDriverView = view;
    // DebouncingOnClickListener drops further clicks until it is re-enabled on the main thread, so
    // a quick double tap calls photoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoClick();
      }
    });
    // The save button has no field, only a click handler, so the view is kept here just to remove
    // the listener later.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'editDriverClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editDriverClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAccountFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstName = null;
    target.tvLastName = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.ivDriver = null;

    // Removing the listeners releases the anonymous classes that hold the fragment, and nulling
    // the views lets the old view tree be collected.
    ivDriverView.setOnClickListener(null);
    ivDriverView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
