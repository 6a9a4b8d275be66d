/*
 * Dagger module that builds the presenters and interactors of the driver screens and trip requests
 * from the dependencies Dagger passes in. Two chains run through it. A YoloProxyApiInterface
 * becomes a YoloProxyRepository, then a TripRequestInteractor for TripRequestPresenter. A
 * RestApiInterface becomes an EarningsRepository, then an EarningsInteractor for
 * InitialDriverPresenter. Context, PreferencesRepository, RestApiInterface, ResourceManager and
 * YoloProxyApiInterface are not bound here, so the graph that holds LocationComponent has to
 * supply them.
 */
package com.bribeza.driver.di.location;

import android.content.Context;

import com.bribeza.driver.model.interactors.DriverStatusInteractor;
import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.model.interactors.LocationInteractor;
import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.TripRequestInteractor;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.EarningsRepository;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.repositories.YoloProxyRepository;
import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.model.source.remote.YoloProxyApiInterface;
import com.bribeza.driver.presentation.initial.presenters.DriverMapPresenter;
import com.bribeza.driver.presentation.initial.presenters.InitialDriverPresenter;
import com.bribeza.driver.presentation.initial.presenters.MainDriverPresenter;
import com.bribeza.driver.presentation.request.presenters.TripRequestBeepPresenter;
import com.bribeza.driver.presentation.request.presenters.TripRequestPresenter;
import com.bribeza.driver.utils.ResourceManager;

import dagger.Provides;

@dagger.Module
public class LocationModule {

    /**
     * Unscoped, like every method here except provideLoginInteractor, so Dagger calls it again for
     * each request and each injection gets a fresh presenter.
     */
    @Provides
    MainDriverPresenter provideMainDriverPresenter(YoloSocketInteractor yoloSocketInteractor,
                                                   LoginInteractor loginInteractor) {
        return new MainDriverPresenter(yoloSocketInteractor, loginInteractor);
    }

    @Provides
    DriverMapPresenter provideDriverMapPresenter(Context context,
                                                 PreferencesRepository preferencesRepository,
                                                 YoloSocketInteractor yoloSocketInteractor) {
        return new DriverMapPresenter(context, preferencesRepository, yoloSocketInteractor);
    }

    @Provides
    InitialDriverPresenter provideInitialDriverPresenter(PreferencesRepository preferencesRepository,
                                                         EarningsInteractor earningsInteractor) {
        return new InitialDriverPresenter(preferencesRepository, earningsInteractor);
    }

    /**
     * None of the three interactor bindings this presenter takes is scoped, so each is created
     * fresh for it.
     */
    @Provides
    TripRequestPresenter provideTripRequestPresenter(Context context,
                                                     PreferencesRepository preferencesRepository,
                                                     LocationInteractor locationInteractor,
                                                     YoloSocketInteractor yoloSocketInteractor,
                                                     TripRequestInteractor tripRequestInteractor) {
        return new TripRequestPresenter(context, preferencesRepository,
                locationInteractor, yoloSocketInteractor, tripRequestInteractor);
    }

    @Provides
    TripRequestBeepPresenter provideTripRequestBeepPresenter(DriverStatusInteractor driverStatusInteractor) {
        return new TripRequestBeepPresenter(driverStatusInteractor);
    }

    /**
     * Unscoped, so MainDriverPresenter, DriverMapPresenter and TripRequestPresenter each receive
     * their own YoloSocketInteractor rather than a shared one.
     */
    @Provides
    YoloSocketInteractor provideYoloSocketInteractor(PreferencesRepository preferencesRepository) {
        return new YoloSocketInteractor(preferencesRepository);
    }

    @LocationScope
    @Provides
    LoginInteractor provideLoginInteractor(RestApiInterface restApiInterface,
                                           PreferencesRepository preferencesRepository,
                                           ResourceManager resourceManager) {
        return new LoginInteractor(restApiInterface, preferencesRepository, resourceManager);
    }

    @Provides
    DriverStatusInteractor provideDriverStatusInteractor(PreferencesRepository preferencesRepository) {
        return new DriverStatusInteractor(preferencesRepository);
    }

    /**
     * Feeds provideTripRequestInteractor; a new repository is built each time a
     * TripRequestInteractor is requested.
     */
    @Provides
    YoloProxyRepository provideYoloProxyRepository(YoloProxyApiInterface yoloProxyApiInterface) {
        return new YoloProxyRepository(yoloProxyApiInterface);
    }

    @Provides
    TripRequestInteractor provideTripRequestInteractor(YoloProxyRepository yoloProxyRepository) {
        return new TripRequestInteractor(yoloProxyRepository);
    }

    @Provides
    LocationInteractor provideLocationInteractor(PreferencesRepository preferencesRepository) {
        return new LocationInteractor(preferencesRepository);
    }

    @Provides
    EarningsInteractor provideEarningsInteractor(EarningsRepository earningsRepository) {
        return new EarningsInteractor(earningsRepository);
    }

    /**
     * Feeds provideEarningsInteractor with a repository built over the same RestApiInterface
     * binding that provideLoginInteractor takes.
     */
    @Provides
    EarningsRepository provideEarningsRepository(RestApiInterface restApiInterface) {
        return new EarningsRepository(restApiInterface);
    }
}
