/*
 * Fills the profileInteractor field of MyFirebaseMessagingService for Dagger by writing a value
 * from the provider straight into that package-visible field. injectMembers does this for a whole
 * instance and refuses null. The static injectProfileInteractor writes the same field without that
 * null check.
 */
package com.bribeza.driver.fcm;

import com.bribeza.driver.model.interactors.ProfileInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
    private final Provider<ProfileInteractor> profileInteractorProvider;

    public MyFirebaseMessagingService_MembersInjector(
            Provider<ProfileInteractor> profileInteractorProvider) {
        // Checked only when JVM assertions are enabled.
        assert profileInteractorProvider != null;
        this.profileInteractorProvider = profileInteractorProvider;
    }

    public static MembersInjector<MyFirebaseMessagingService> create(
            Provider<ProfileInteractor> profileInteractorProvider) {
        return new MyFirebaseMessagingService_MembersInjector(profileInteractorProvider);
    }

    @Override
    public void injectMembers(MyFirebaseMessagingService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on each injection, so whether two services share one interactor
        // depends on how that provider is scoped.
        instance.profileInteractor = profileInteractorProvider.get();
    }

    public static void injectProfileInteractor(
            MyFirebaseMessagingService instance,
            Provider<ProfileInteractor> profileInteractorProvider) {
        instance.profileInteractor = profileInteractorProvider.get();
    }
}
