/*
 * Fills TodaySummaryFragment's router field from a Provider. injectMembers rejects a null
 * fragment, then assigns the result of a fresh get(). injectRouter makes the same assignment
 * without the null check, and create is a factory that matches the constructor.
 */
package com.bribeza.driver.presentation.earning;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodaySummaryFragment_MembersInjector
        implements MembersInjector<TodaySummaryFragment> {
    private final Provider<MainRouter> routerProvider;

    public TodaySummaryFragment_MembersInjector(final Provider<MainRouter> routerProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is accepted
        // here and fails at the first injection.
        assert routerProvider != null;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<TodaySummaryFragment> create(final Provider<MainRouter> routerProvider) {
        return new TodaySummaryFragment_MembersInjector(routerProvider);
    }

    @Override
    public void injectMembers(final TodaySummaryFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.router = routerProvider.get();
    }

    public static void injectRouter(
            final TodaySummaryFragment instance, final Provider<MainRouter> routerProvider) {
        instance.router = routerProvider.get();
    }
}
