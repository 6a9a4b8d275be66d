/*
 * Start screen of the login flow. It builds a login dependency component, injects the router,
 * creates its presenter from that component and starts location updates each time it starts.
 * Button handlers hand navigation to the router. Permission results, activity results and
 * location-settings failures go on to the presenter, which owns the location logic.
 */
package com.bribeza.driver.presentation.login;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.login.LoginComponent;
import com.bribeza.driver.di.login.LoginModule;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.base.LocationAwarePresenter;
import com.bribeza.driver.presentation.login.presenters.StartPresenter;
import com.bribeza.driver.presentation.login.views.StartView;
import com.bribeza.driver.utils.routers.LoginRouter;
import com.google.android.gms.common.api.ResolvableApiException;

import javax.inject.Inject;

/**
 * First screen without a token: login, register or go to the rider app. It starts location
 * updates, so login and register can send a last location.
 */
public class StartFragment extends BaseMvpFragment<StartView, StartPresenter> implements StartView {

    public static final String TAG = StartFragment.class.getSimpleName();

    /**
     * Package of the rider app of the same service.
     */
    private static final String RIDER_APP_PACKAGE = "com.bribeza.rider";

    /**
     * Set in injectDependencies and read by createPresenter, so injection must come first or
     * createPresenter fails on a null component.
     */
    private LoginComponent loginComponent;

    @Inject
    LoginRouter router;

    public static StartFragment newInstance() {
        return new StartFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start;
    }

    @Override
    protected void injectDependencies() {
        // Builds the login component from the application component and the login module. That one
        // instance then supplies both the injected router and the presenter.
        loginComponent = App.getComponent().plus(new LoginModule());
        loginComponent.inject(this);
    }

    @Override
    public StartPresenter createPresenter() {
        return loginComponent.createStartPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every onStart, not just once, so coming back to the screen asks for updates
        // again.
        presenter.startLocationUpdates();
    }

    public void loginButtonOnClick() {
        router.showLoginFragment();
    }

    public void registerButtonOnClick() {
        router.showRegisterFragment();
    }

    /**
     * Opens the rider app when it is installed, otherwise its store page.
     */
    public void openRiderAppClick() {
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(RIDER_APP_PACKAGE);
        // A null launch intent means the package manager found no launchable rider app, so the
        // store page is opened instead.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + RIDER_APP_PACKAGE));
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result codes go on; the returned intent is not passed to the
        // presenter.
        presenter.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onLocationSettingsUnsuccessful(ResolvableApiException exception) throws IntentSender.SendIntentException {
        // Shows the system dialog that lets the user fix location settings. Its outcome comes back
        // with REQUEST_CHECK_SETTINGS as the request code.
        exception.startResolutionForResult(getActivity(), LocationAwarePresenter.REQUEST_CHECK_SETTINGS);
    }

    @Override
    public void showLoading() {
        showOverlay();
    }

    @Override
    public void hideLoading() {
        hideOverlay();
    }
}
