/*
 * Switches the main driver screen's tabs within one container by keeping each tab fragment added
 * and toggling its visibility, so a tab keeps its state between visits. currentFragment records
 * which tab is visible. Each show method first commits a transaction hiding it, then looks up the
 * target by its tag, shows the existing instance or creates and adds one under that tag, and makes
 * it the new currentFragment. Nothing is put on the back stack, so Back is not bound to tab
 * switches.
 */
package com.bribeza.driver.utils.routers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bribeza.driver.model.source.remote.data.UserData;
import com.bribeza.driver.presentation.account.AccountFragment;
import com.bribeza.driver.presentation.account.EditAccountFragment;
import com.bribeza.driver.presentation.earning.EarningFragment;
import com.bribeza.driver.presentation.help.HelpFragment;
import com.bribeza.driver.presentation.initial.InitialDriverFragment;
import com.bribeza.driver.presentation.reservation.ReservationFragment;

public class MainDriverRouter extends BaseRouter {
    /**
     * The tab last shown by this router; it is null until the first show call, and in that case
     * nothing is hidden.
     */
    private Fragment currentFragment;

    public MainDriverRouter() {

    }

    /**
     * For example, on the first call currentFragment is null and no InitialDriverFragment tag is
     * found, so a new one is created and added. After showEarningFragment hides it, calling this
     * again finds it by tag and only shows it.
     */
    public void showInitialDriverFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null)
            transaction.hide(currentFragment);
        // commitAllowingStateLoss lets the hide go through even after the host has saved its
        // state, though the change is then not kept if that saved state is restored.
        transaction.commitAllowingStateLoss();
        
        transaction = fragmentManager.beginTransaction();
        // Reusing the tagged instance instead of creating a new one is what keeps the tab's state.
        // If the target is already current, the first transaction hides it and this one shows it
        // again, so it ends up visible.
        currentFragment = fragmentManager.findFragmentByTag(InitialDriverFragment.TAG);
        if (currentFragment == null) {
            currentFragment = InitialDriverFragment.newInstance(InitialDriverFragment.INITIAL);
            transaction.add(this.containerId, currentFragment, InitialDriverFragment.TAG).commitAllowingStateLoss();
        } else {
            transaction.show(currentFragment).commitAllowingStateLoss();
        }
    }

    public void showEarningFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null)
            transaction.hide(currentFragment);
        transaction.commitAllowingStateLoss();

        transaction = fragmentManager.beginTransaction();
        currentFragment = fragmentManager.findFragmentByTag(EarningFragment.TAG);
        if (currentFragment == null) {
            currentFragment = EarningFragment.newInstance();
            transaction.add(this.containerId, currentFragment, EarningFragment.TAG).commitAllowingStateLoss();
        } else {
            transaction.show(currentFragment).commitAllowingStateLoss();
        }
    }

    public void showReservationFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null)
            transaction.hide(currentFragment);
        transaction.commitAllowingStateLoss();

        transaction = fragmentManager.beginTransaction();
        currentFragment = fragmentManager.findFragmentByTag(ReservationFragment.TAG);
        if (currentFragment == null) {
            currentFragment = ReservationFragment.newInstance();
            transaction.add(this.containerId, currentFragment, ReservationFragment.TAG).commitAllowingStateLoss();
        } else {
            transaction.show(currentFragment).commitAllowingStateLoss();
        }
    }

    public void showHelpFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null)
            transaction.hide(currentFragment);
        transaction.commitAllowingStateLoss();

        transaction = fragmentManager.beginTransaction();
        currentFragment = fragmentManager.findFragmentByTag(HelpFragment.TAG);
        if (currentFragment == null) {
            currentFragment = HelpFragment.newInstance();
            transaction.add(this.containerId, currentFragment, HelpFragment.TAG).commitAllowingStateLoss();
        } else {
            transaction.show(currentFragment).commitAllowingStateLoss();
        }
    }

    public void showAccountFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null)
            transaction.hide(currentFragment);
        transaction.commitAllowingStateLoss();

        transaction = fragmentManager.beginTransaction();
        currentFragment = fragmentManager.findFragmentByTag(AccountFragment.TAG);
        if (currentFragment == null) {
            currentFragment = AccountFragment.newInstance();
            transaction.add(this.containerId, currentFragment,  AccountFragment.TAG).commitAllowingStateLoss();
        } else {
            transaction.show(currentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Unlike the other methods this uses plain commit(), so it must be called before the host's
     * state is saved, or the framework throws. If an EditAccountFragment already exists under its
     * tag, it is shown as it was and userData is not passed to it.
     */
    public void showEditAccountFragment(UserData userData) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null)
            transaction.hide(currentFragment);
        transaction.commit();

        transaction = fragmentManager.beginTransaction();
        currentFragment = fragmentManager.findFragmentByTag(EditAccountFragment.TAG);
        if (currentFragment == null) {
            currentFragment = EditAccountFragment.newInstance(userData);
            transaction.add(this.containerId, currentFragment,  EditAccountFragment.TAG);
        } else {
            transaction.show(currentFragment);
        }
        transaction.commit();

    }

    private void hideFragment(FragmentTransaction transaction, final String tag) {
        final Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null)
            transaction.hide(fragment);
    }


}
