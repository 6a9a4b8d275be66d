/*
 * Binds TripsFragment's toolbar, ToolbarProgressBar and RecyclerView from the root view passed to
 * the constructor, and resets the three fields to null in unbind. The progress bar is this app's
 * custom class, so the layout element with that id must use it or the typed lookup throws. unbind
 * is valid once and throws if called again.
 */
package com.bribeza.driver.presentation.trips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.driver.R;
import com.bribeza.driver.presentation.custom.ToolbarProgressBar;

public class TripsFragment_ViewBinding implements Unbinder {
  private TripsFragment target;

  @UiThread
  public TripsFragment_ViewBinding(TripsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ToolbarProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.recyclerView = null;
  }
}
