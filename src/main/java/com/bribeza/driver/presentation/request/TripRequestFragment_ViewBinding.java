/*
 * Binds the trip request fragment's fields and click handlers to views under a source view, and
 * undoes all of it on unbind. The constructor looks up each id as required and casts it to the
 * field type. It hooks four clickable views to fragment methods through debouncing listeners, and
 * two of those views are referenced only by this object. unbind may run once; afterwards every
 * field it set is null and every listener it attached is removed.
 */
package com.bribeza.driver.presentation.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeza.driver.R;

public class TripRequestFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private TripRequestFragment target;

  /**
   * Click views are kept here so unbind can detach their listeners. openNavigatorLayoutView and
   * callTextViewView have no matching fragment field, so these are their only references.
   */
  private View riderBottomSheetLayoutView;

  private View cancelTextViewView;

  private View openNavigatorLayoutView;

  private View callTextViewView;

  /**
   * Required lookups throw if an id is missing from source or the view has the wrong type, so the
   * layout must contain every id used here. Runs on the main thread because it touches views and
   * sets listeners.
   */
  @UiThread
  public TripRequestFragment_ViewBinding(final TripRequestFragment target, View source) {
    this.target = target;

    View view;
    target.topLayoutTextView = Utils.findRequiredViewAsType(source, R.id.topLayoutTextView, "field 'topLayoutTextView'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ViewGroup.class);
    // riderBottomSheetLayout is both a field and a click target. It is found once as a plain View,
    // cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.riderBottomSheetLayout, "field 'riderBottomSheetLayout' and method 'riderBottomSheetLayoutClick'");
    target.riderBottomSheetLayout = Utils.castView(view, R.id.riderBottomSheetLayout, "field 'riderBottomSheetLayout'", ViewGroup.class);
    riderBottomSheetLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has come back
    // round after the previous debounced click, so a quick double tap calls
    // riderBottomSheetLayoutClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.riderBottomSheetLayoutClick();
      }
    });
    target.riderNotifiedLayout = Utils.findRequiredViewAsType(source, R.id.riderNotifiedLayout, "field 'riderNotifiedLayout'", ViewGroup.class);
    target.riderStatusTextView = Utils.findRequiredViewAsType(source, R.id.riderStatusTextView, "field 'riderStatusTextView'", TextView.class);
    target.plusTextView = Utils.findRequiredViewAsType(source, R.id.plusTextView, "field 'plusTextView'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", ViewGroup.class);
    target.swipeTextView = Utils.findRequiredViewAsType(source, R.id.swipeTextView, "field 'swipeTextView'", TextView.class);
    target.swipeBackTextView = Utils.findRequiredViewAsType(source, R.id.swipeBackTextView, "field 'swipeBackTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView' and method 'cancelTextViewOnClick'");
    target.cancelTextView = Utils.castView(view, R.id.cancelTextView, "field 'cancelTextView'", TextView.class);
    cancelTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTextViewOnClick();
      }
    });
    target.placeNameTextView = Utils.findRequiredViewAsType(source, R.id.place_name_textview, "field 'placeNameTextView'", TextView.class);
    target.riderNameTextView = Utils.findRequiredViewAsType(source, R.id.riderNameTextView, "field 'riderNameTextView'", TextView.class);
    // openNavigatorLayout has only a click method, so it is looked up without a cast and never
    // assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.openNavigatorLayout, "method 'openNavigatorLayoutOnClick'");
    openNavigatorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNavigatorLayoutOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.callTextView, "method 'callTextViewOnClick'");
    callTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callTextViewOnClick();
      }
    });
  }

  /**
   * A second call throws IllegalStateException. The target reference is dropped before the fields
   * are nulled, so the check already fails for any later call. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    TripRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayoutTextView = null;
    target.bottomLayout = null;
    target.riderBottomSheetLayout = null;
    target.riderNotifiedLayout = null;
    target.riderStatusTextView = null;
    target.plusTextView = null;
    target.swipeLayout = null;
    target.swipeTextView = null;
    target.swipeBackTextView = null;
    target.cancelTextView = null;
    target.placeNameTextView = null;
    target.riderNameTextView = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // listener that calls into the fragment.
    riderBottomSheetLayoutView.setOnClickListener(null);
    riderBottomSheetLayoutView = null;
    cancelTextViewView.setOnClickListener(null);
    cancelTextViewView = null;
    openNavigatorLayoutView.setOnClickListener(null);
    openNavigatorLayoutView = null;
    callTextViewView.setOnClickListener(null);
    callTextViewView = null;
  }
}
