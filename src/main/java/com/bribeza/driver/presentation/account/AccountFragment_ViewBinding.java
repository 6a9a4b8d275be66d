/*
 * Connects AccountFragment to its inflated layout. The constructor looks up four views into the
 * fragment's fields and puts click listeners on three views that call editDriverClick,
 * selectCarClick and logoutClick. It keeps those three views so that unbind can detach their
 * listeners and clear every reference, and unbind may succeed only once.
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

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  private View editDriverView;

  private View selectCarView;

  private View logoutView;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvVehicleId = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_id, "field 'tvVehicleId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_driver, "method 'editDriverClick'");
    editDriverView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one has been handled, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editDriverClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_car, "method 'selectCarClick'");
    selectCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'logoutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // target is cleared first, so a second unbind fails this check and throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDriver = null;
    target.tvDriverName = null;
    target.ivCar = null;
    target.tvVehicleId = null;

    // Each listener is removed before the view reference is dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    editDriverView.setOnClickListener(null);
    editDriverView = null;
    selectCarView.setOnClickListener(null);
    selectCarView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
