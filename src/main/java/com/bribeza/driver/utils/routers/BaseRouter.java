/*
 * Holds the fragment manager and container id that subclass routers use for every transaction;
 * setup must run before any navigation call, and after clear both are null.
 */
package com.bribeza.driver.utils.routers;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.bribeza.driver.R;

public abstract class BaseRouter {
    protected FragmentManager fragmentManager;
    protected Integer containerId;

    public void setup(Integer containerResId, FragmentManager fragmentManager) {
        this.containerId = containerResId;
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * Sets enter and pop-enter to slide_up and exit and pop-exit to slide_down, then returns the
     * same transaction so calls can chain.
     */
    protected FragmentTransaction animateUpDown(FragmentTransaction transaction) {
        return transaction.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down);
    }

    public void clear() {
        this.fragmentManager = null;
        this.containerId = null;
    }
}
