/*
 * Holds a ConfirmedReservationsFragment between binding and unbinding. Construction copies its
 * list and tv_empty_list text view out of the root view into the fragment, and unbind clears those
 * fields and the held reference. Both lookups require the view to exist with the stated class, and
 * calling unbind after it has already run throws.
 */
package com.bribeza.driver.presentation.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class ConfirmedReservationsFragment_ViewBinding implements Unbinder {
  private ConfirmedReservationsFragment target;

  @UiThread
  public ConfirmedReservationsFragment_ViewBinding(ConfirmedReservationsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_empty_list, "field 'tvEmptyList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmedReservationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmptyList = null;
  }
}
