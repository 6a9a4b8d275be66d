/*
 * Template for fragments. Dependency injection runs in onCreate, before any view exists. The
 * layout from getLayoutId() is inflated and bound in onCreateView, and the binding is released in
 * onDestroyView.
 */
package com.bribeza.driver.presentation.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of screens without a presenter: inflates getLayoutId() and binds it with ButterKnife, as
 * BaseMvpFragment does.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in each onCreateView, so onDestroyView relies on onCreateView having run for the current
     * view.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void injectDependencies();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so injected fields are ready by the time the layout is bound.
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so unbinding before super drops the view references
        // on every destroy, and onCreateView binds again when the view is recreated.
        unbinder.unbind();
        super.onDestroyView();
    }
}
