/*
 * Base for Mosby MVP fragments: it injects dependencies, inflates and binds the layout, routes
 * errors to the host activity's dialog, and offers overlay and progress dialogs. It also
 * implements the session outcomes of BaseMvpView: after a forced logout or an automatic re-login
 * it stops the location and socket services before a router switches screens. The host must be a
 * MainActivity for showError and an AppCompatActivity for setToolbar, or the casts fail.
 */
package com.bribeza.driver.presentation.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.bribeza.driver.App;
import com.bribeza.driver.MainActivity;
import com.bribeza.driver.R;
import com.bribeza.driver.presentation.service.LocationService;
import com.bribeza.driver.presentation.service.SocketService;

public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P>
        implements BaseMvpView {
    private Unbinder unbinder;
    private Dialog overlayDialog;
    private Dialog progressBarDialog;

    protected abstract int getLayoutId();

    protected abstract void injectDependencies();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the activity base, injection here comes after super.onCreate.
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without this, the fragment is not offered menu events, so the home handling below would
        // never run.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Bindings are released with the view, since the fragment instance can outlive it and
        // later get a new view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void showError(String error) {
        ((MainActivity) getActivity()).showErrorWithMessageDialog(error);
    }

    protected void setToolbar(Toolbar toolbar, boolean setDisplayHomeAsUpEnabled) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(setDisplayHomeAsUpEnabled);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    protected void showOverlay() {
        // Nothing is shown while the fragment is not visible; a later hideOverlay is then a no-op.
        if (isVisible()) {
            if (overlayDialog == null) {
                overlayDialog = new Dialog(getContext(), R.style.DialogOverlayStyle);
                overlayDialog.setCancelable(false);
            }
            overlayDialog.show();
        }
    }

    protected void hideOverlay() {
        if (overlayDialog != null) {
            // The dialog is dismissed and dropped, so the next showOverlay builds a fresh one on
            // the current context; the progress dialog follows the same rule.
            overlayDialog.dismiss();
            overlayDialog = null;
        }
    }

    protected void showProgressBar() {
        if (isVisible()) {
            if (progressBarDialog == null) {
                progressBarDialog = new ProgressDialog(getContext(), R.style.ProgressOverlayStyle);
                progressBarDialog.setCancelable(false);
            }
            progressBarDialog.show();
        }
    }

    protected void hideProgressBar() {
        if (progressBarDialog != null) {
            progressBarDialog.dismiss();
            progressBarDialog = null;
        }
    }

    @Override
    public void openStartFragment() {
        // Services are stopped first in both outcomes. The router then shows the start screen here
        // and the main driver screen after a re-login.
        stopLocationUpdates();
        stopSocketService();
        App.getComponent().mainRouter().showStartFragment();
    }

    @Override
    public void reloggedIn() {
        stopLocationUpdates();
        stopSocketService();
        App.getComponent().loginRouter().showMainDriverFragment();
    }

    protected void stopLocationUpdates() {
        Intent stopIntent = new Intent(getActivity(), LocationService.class);
        stopIntent.setAction("stop_location_updates");
        // The stop request is delivered as an action through startService, so stopping depends on
        // LocationService handling that action; SocketService works the same way.
        getActivity().startService(stopIntent);
    }

    protected void stopSocketService() {
        Intent stopIntent = new Intent(getActivity(), SocketService.class);
        stopIntent.setAction("stop_service");
        getActivity().startService(stopIntent);
    }
}
