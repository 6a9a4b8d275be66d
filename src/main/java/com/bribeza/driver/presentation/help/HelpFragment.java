/*
 * Help screen that loads the signed-in user's profile and then opens the Crisp chat with that
 * user's details. Dependency injection builds a MainDriverComponent, fills the two router fields
 * from it and keeps it so createPresenter can take the HelpPresenter from the same component.
 * createPresenter therefore needs injectDependencies to have run first. When the view is created,
 * the presenter's getProfile call starts the load, and the presenter answers through showLoading,
 * hideLoading, setUser or showError. setUser copies the profile into Crisp's user and session data
 * and only then adds the embedded CrispFragment, at most once per child fragment manager.
 */
package com.bribeza.driver.presentation.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bribeza.driver.App;
import com.bribeza.driver.R;
import com.bribeza.driver.di.map.MainDriverComponent;
import com.bribeza.driver.di.map.MainDriverModule;
import com.bribeza.driver.model.source.remote.data.UserData;
import com.bribeza.driver.presentation.base.BaseMvpFragment;
import com.bribeza.driver.presentation.custom.MessageDialog;
import com.bribeza.driver.presentation.help.presenters.HelpPresenter;
import com.bribeza.driver.presentation.help.views.HelpView;
import com.bribeza.driver.utils.routers.MainDriverRouter;
import com.bribeza.driver.utils.routers.MainRouter;

import im.crisp.sdk.Crisp;
import im.crisp.sdk.ui.CrispFragment;

import javax.inject.Inject;

public class HelpFragment extends BaseMvpFragment<HelpView, HelpPresenter> implements HelpView {

    public static final String TAG = HelpFragment.class.getSimpleName();

    /**
     * Tag under which the chat fragment is added, so a later lookup finds an existing instance
     * instead of adding a second one.
     */
    private static final String CRISP_FRAGMENT_TAG = "crisp_fragment";

    @Inject
    MainRouter mainRouter;

    @Inject
    MainDriverRouter mainDriverRouter;

    /**
     * Stays null until injectDependencies runs; createPresenter reads it afterwards.
     */
    private MainDriverComponent mainDriverComponent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    protected void injectDependencies() {
        // Each fragment instance builds its own subcomponent from the application component plus a
        // new MainDriverModule.
        mainDriverComponent = App.getComponent()
                .plus(new MainDriverModule());
        mainDriverComponent.inject(this);
    }

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public HelpPresenter createPresenter() {
        return mainDriverComponent.helpPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both routers are bound to this fragment's manager with their own container ids, so this
        // needs the injected fields to be set already.
        mainRouter.setup(R.id.fragmentContainer, getFragmentManager());
        mainDriverRouter.setup(R.id.mainDriverFragmentContainer, getFragmentManager());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the profile load; the result comes back through setUser, or through showError if
        // the presenter does not handle the failure itself.
        presenter.getProfile();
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
        // Each error opens a new dialog with a fixed title and the given message.
        MessageDialog messageDialog = new MessageDialog(getContext());
        messageDialog.setTitle(getString(R.string.error));
        messageDialog.setMessage(message);
        messageDialog.show();
    }

    @Override
    public void setUser(UserData user) {
        Crisp.User.setEmail(user.getEmail());
        // The two name parts are joined with one space, e.g. "Ali" and "Can" give "Ali Can"; a
        // null part appears as the text "null".
        Crisp.User.setNickname(user.getFirstName() + " " + user.getLastName());
        Crisp.User.setPhone(user.getPhone());
        Crisp.User.setAvatar(user.getPicture());
        // Every session gets the same fixed segment value.
        Crisp.Session.setSegments("Kaptan");
        // The chat is added only after the user fields are set, so it opens with this user's
        // details.
        showCrispFragment();
    }

    private void showCrispFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // The lookup goes through the child fragment manager, which is the same one used for the
        // add below, so repeated setUser calls find the fragment added earlier.
        CrispFragment crispFragment = (CrispFragment) fragmentManager.findFragmentByTag(CRISP_FRAGMENT_TAG);
        if (crispFragment == null) {
            crispFragment = new CrispFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_crisp_container, crispFragment, CRISP_FRAGMENT_TAG);
            transaction.commit();
            // Runs the add at once rather than later, so a second setUser call in the same pass
            // already finds the fragment by its tag.
            fragmentManager.executePendingTransactions();
        }
    }

}
