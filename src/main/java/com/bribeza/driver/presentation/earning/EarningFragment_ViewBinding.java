/*
 * Connects EarningFragment to its inflated layout. The constructor finds the view pager in the
 * given root view and stores it in the fragment's field, and unbind sets that field back to null.
 * A binding may be unbound only once.
 */
package com.bribeza.driver.presentation.earning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class EarningFragment_ViewBinding implements Unbinder {
  private EarningFragment target;

  @UiThread
  public EarningFragment_ViewBinding(EarningFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
