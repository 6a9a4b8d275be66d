/*
 * Binds WeeklyReportsFragment's list and toolbar from a root view and clears them on unbind. The
 * constructor must get the view that holds both ids. Each lookup throws if its view is absent or
 * is of another type, so a layout without them fails at bind time rather than at first use.
 */
package com.bribeza.driver.presentation.earning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class WeeklyReportsFragment_ViewBinding implements Unbinder {
  private WeeklyReportsFragment target;

  @UiThread
  public WeeklyReportsFragment_ViewBinding(WeeklyReportsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyReportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
