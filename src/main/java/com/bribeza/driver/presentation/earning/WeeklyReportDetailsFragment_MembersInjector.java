/*
 * Fills WeeklyReportDetailsFragment's router field from a Provider. injectMembers rejects a null
 * fragment before assigning, while injectRouter assigns directly with no check. create simply
 * wraps the constructor.
 */
package com.bribeza.driver.presentation.earning;

import com.bribeza.driver.utils.routers.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeeklyReportDetailsFragment_MembersInjector
        implements MembersInjector<WeeklyReportDetailsFragment> {
    private final Provider<MainRouter> routerProvider;

    public WeeklyReportDetailsFragment_MembersInjector(
            final Provider<MainRouter> routerProvider) {
        // The assert only checks when assertions are enabled; otherwise a null provider surfaces
        // at the first injection.
        assert routerProvider != null;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<WeeklyReportDetailsFragment> create(
            final Provider<MainRouter> routerProvider) {
        return new WeeklyReportDetailsFragment_MembersInjector(routerProvider);
    }

    @Override
    public void injectMembers(final WeeklyReportDetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() again, so whether fragments share one router depends on how
        // the provider is bound.
        instance.router = routerProvider.get();
    }

    public static void injectRouter(
            final WeeklyReportDetailsFragment instance, final Provider<MainRouter> routerProvider) {
        instance.router = routerProvider.get();
    }
}
