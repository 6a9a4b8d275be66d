/*
 * Base for plain activities without a presenter: it inflates the layout a subclass names, binds
 * its views with ButterKnife for the activity's lifetime, maps the toolbar's home button to back
 * navigation, and shows error messages in a single dialog.
 */
package com.bribeza.driver.presentation.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bribeza.driver.R;
import com.bribeza.driver.utils.DialogUtils;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private Dialog messageDialog;

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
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
        // The home button is enabled whatever the argument; only the up arrow follows
        // setDisplayHomeAsUpEnabled.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void showErrorWithMessageDialog(String message) {
        // A new dialog is opened only when none is showing, so a burst of errors yields one
        // dialog, not a stack.
        if (messageDialog == null || !messageDialog.isShowing()) {
            messageDialog = DialogUtils.showMessageDialog(
                    this,
                    getString(R.string.error),
                    message,
                    0,
                    0);
        }
    }

}
