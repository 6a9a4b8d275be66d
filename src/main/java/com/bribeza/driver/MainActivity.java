/*
 * Hosts the app's fragments in one container and picks the first screen. onCreate injects
 * dependencies, styles the window, binds the LoginRouter to the container, then on a fresh start
 * shows the main driver screen when a token is stored, or the start screen otherwise. A back press
 * goes first to the shown fragment when that fragment implements OnBackPressedListener.
 */
package com.bribeza.driver;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.presentation.base.BaseActivity;
import com.bribeza.driver.presentation.base.OnBackPressedListener;
import com.bribeza.driver.presentation.initial.MainDriverFragment;
import com.bribeza.driver.utils.Utils;
import com.bribeza.driver.utils.routers.LoginRouter;

import javax.inject.Inject;

public class MainActivity extends BaseActivity {

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    LoginRouter router;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the router and preferencesRepository fields below are read;
        // until then both fields are null.
        App.getComponent().inject(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Utils.setupLightStatusBar(getWindow(), false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // The router needs the container id and the fragment manager before any show call can
        // place a fragment.
        router.setup(R.id.fragmentContainer, getSupportFragmentManager());

        // On recreation the fragment manager restores the previous fragment, so adding one again
        // here would stack a duplicate screen.
        if (savedInstanceState == null) {
            if (preferencesRepository.getToken() != null)
                router.showMainDriverFragment();
            else router.showStartFragment();

        }

    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        // A listener that is not MainDriverFragment, or that returns false, ends the handling
        // here: the default back behaviour is skipped.
        if (currentFragment != null && currentFragment instanceof OnBackPressedListener) {
            OnBackPressedListener onBackPressedListener = (OnBackPressedListener) currentFragment;
            boolean onBackPressedNeeded = onBackPressedListener.onBackPressed();

            // Only the main driver screen closes the activity once it has handled back
            if (currentFragment instanceof MainDriverFragment && onBackPressedNeeded)
                finish();
        } else
            super.onBackPressed();
    }

    /**
     * Returns the fragment now shown in the container, or null before any fragment has been added.
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
