/*
 * Drives the sign-in flow's screens inside one container. The start screen and the main driver
 * screen replace whatever is there, while the register, login and reset-password screens are
 * stacked with add and a back-stack entry, so Back returns to the screen below. Each method
 * builds, animates and commits its own transaction.
 */
package com.bribeza.driver.utils.routers;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.bribeza.driver.presentation.initial.MainDriverFragment;
import com.bribeza.driver.presentation.login.LoginFragment;
import com.bribeza.driver.presentation.login.RegisterFragment;
import com.bribeza.driver.presentation.login.ResetPasswordFragment;
import com.bribeza.driver.presentation.login.StartFragment;

@SuppressLint("CommitTransaction")
public class LoginRouter extends BaseRouter {
    public LoginRouter() {
    }

    /**
     * Tagged so showMainDriverFragment can find it by tag; replace with no back-stack entry means
     * Back does not return to what was here before.
     */
    public void showStartFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animateUpDown(transaction)
                .replace(this.containerId, StartFragment.newInstance(), StartFragment.TAG)
                .commit();

    }

    /**
     * Removes the start screen and every fragment this manager lists, then puts a fresh main
     * driver screen in the container, all in one transaction so the switch happens at once.
     */
    public void showMainDriverFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment startFragment = fragmentManager.findFragmentByTag(StartFragment.TAG);
        if (startFragment != null && startFragment instanceof StartFragment) {
            transaction.remove(startFragment);
        }
        // An earlier main screen's tabs and map sit in its own containers, which replace() leaves.
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.remove(fragment);
        }
        transaction.replace(this.containerId, MainDriverFragment.newInstance());
        animateUpDown(transaction).commit();
    }

    public void showRegisterFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Added on top rather than replacing, so the screen below keeps its state and popping the
        // back stack reveals it again.
        animateUpDown(transaction)
                .add(this.containerId, RegisterFragment.newInstance())
                .addToBackStack(null)
                .commit();

    }

    public void showLoginFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animateUpDown(transaction)
                .add(this.containerId, LoginFragment.newInstance())
                .addToBackStack(null)
                .commit();

    }

    public void showResetPasswordFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animateUpDown(transaction)
                .add(this.containerId, ResetPasswordFragment.newInstance())
                .addToBackStack(null)
                .commit();

    }

}
