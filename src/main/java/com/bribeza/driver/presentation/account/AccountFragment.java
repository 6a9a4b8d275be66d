/*
 * Shows the driver's account screen with name, photo, car make and model and car image, plus
 * actions to edit the profile and to log out. injectDependencies builds a MainDriverComponent that
 * injects both routers, and createPresenter reads that same component, so it relies on
 * injectDependencies having run first. The presenter is asked for the profile when the view is
 * created and whenever the fragment becomes visible again, and it answers through setProfile,
 * which also caches the UserData for the edit action. Logout goes through a confirmation dialog,
 * then presenter.logout, then loggedOut, which stops location updates and the socket service
 * before routing to the start screen.
 */
package com.bribeza.driver.presentation.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.remote.data.UserData;
import com.bribeza.driver.presentation.account.presenters.AccountPresenter;
import com.bribeza.driver.presentation.account.views.AccountView;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.custom.MessageDialog;
import com.bribeza.driver.presentation.custom.RoundedCornersTransform;
import com.bribeza.driver.utils.routers.MainDriverRouter;
import com.bribeza.driver.utils.routers.MainRouter;

import javax.inject.Inject;

public class AccountFragment extends BaseMvpFragment<AccountView, AccountPresenter> implements AccountView {

    public static final String TAG = AccountFragment.class.getSimpleName();
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @Inject
    MainDriverRouter mainDriverRouter;
    @Inject
    MainRouter mainRouter;
    @BindView(R.id.tv_vehicle_id)
    TextView tvVehicleId;
    private MainDriverComponent mainDriverComponent;
    /**
     * The last profile handed to setProfile. It is null until the presenter delivers one, and
     * editDriverClick passes it to the edit screen.
     */
    private UserData profile;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void injectDependencies() {
        mainDriverComponent = App.getComponent().plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public AccountPresenter createPresenter() {
        return mainDriverComponent.accountPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both routers receive the FragmentManager here in onCreate, before any click handler or
        // loggedOut asks them to navigate, and each one targets its own container id.
        mainRouter.setup(R.id.fragmentContainer, getFragmentManager());
        mainDriverRouter.setup(R.id.mainDriverFragmentContainer, getFragmentManager());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.getProfile();
    }

    @OnClick(R.id.tv_edit_driver)
    public void editDriverClick() {
        // Passes whatever profile setProfile stored last, which is null if no profile has arrived
        // yet.
        mainDriverRouter.showEditAccountFragment(profile);
    }

    @OnClick(R.id.tv_select_car)
    public void selectCarClick() {
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void showError(String message) {
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setTitle(getString(R.string.error));
        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public void setProfile(UserData userData) {
        this.profile = userData;
        // The first and last names are joined with one space, so first name "A" and last name "B"
        // show as "A B". The make and model below are joined the same way.
        tvDriverName.setText(userData.getFirstName() + " " + userData.getLastName());
        Picasso.with(getActivity()).load(profile.getPicture()).fit().centerCrop().into(ivDriver);
        tvVehicleId.setText(userData.getCar().getMake() + " " + userData.getCar().getModel());
        // The car image goes through RoundedCornersTransform(10f) and centerInside, so it is
        // scaled to fit wholly inside ivCar. The driver photo above uses centerCrop instead, which
        // fills its view and trims the overflow.
        Picasso.with(getActivity()).load(userData.getCar().getCarImage())
                .transform(new RoundedCornersTransform(10f))
                .fit().centerInside().into(ivCar);
    }

    @OnClick(R.id.rl_logout)
    protected void logoutClick() {
        // The negative button has a null listener, which only closes the dialog, so logout runs
        // only from the positive button.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.logout_confirmation_message)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> presenter.logout())
                .show();
    }

    @Override
    public void loggedOut() {
        // Location updates and the socket service are stopped before the start fragment is shown.
        stopLocationUpdates();
        stopSocketService();
        mainRouter.showStartFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing and hiding a fragment does not call onViewCreated again, so the profile is
        // requested again here each time the fragment becomes visible.
        if (!hidden) presenter.getProfile();
    }
}
