/*
 * Base for Mosby MVP activities: it injects dependencies, inflates and binds the layout, maps
 * toolbar home to back, shows errors as toasts and offers a reusable full-screen overlay dialog
 * that blocks input. The remaining BaseMvpView methods, such as showLoading and reloggedIn, are
 * left to subclasses.
 */
package com.bribeza.driver.presentation.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.bribeza.driver.R;

public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpActivity<V, P> implements BaseMvpView {

    private Unbinder unbinder;
    private Dialog overlayDialog;

    protected abstract int getLayoutId();

    protected abstract void injectDependencies();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so injected fields are set before the
        // superclass's creation logic runs.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Dismissing here keeps a still-showing overlay from outliving its activity window.
        if (overlayDialog != null) {
            overlayDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    protected void setToolbar(Toolbar toolbar, boolean setDisplayHomeAsUpEnabled) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(setDisplayHomeAsUpEnabled);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    protected void showOverlay() {
        // The overlay is built once and reused; it is not cancelable, so back cannot close it
        // while it is showing.
        if (overlayDialog == null) {
            overlayDialog = new Dialog(this, R.style.DialogOverlayStyle);
            overlayDialog.setCancelable(false);
        }
        overlayDialog.show();
    }

    protected void hideOverlay() {
        if (overlayDialog != null) {
            // hide keeps the dialog for the next showOverlay; it is dismissed only in onDestroy.
            overlayDialog.hide();
        }
    }
}
