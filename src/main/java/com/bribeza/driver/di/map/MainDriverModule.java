/*
 * Supplies the bindings for the driver subcomponent, with each @Provides method building one
 * object through a plain constructor call. A request resolves as a chain from presenter down to an
 * API interface. For example, RateRiderPresenter needs TagsInteractor, which needs TagsRepository
 * (built over RestApiInterface) and PreferencesRepository. The API interfaces, Context,
 * PreferencesRepository, LoginInteractor and ProfileInteractor are taken as parameters but never
 * provided here, so they have to be bound elsewhere in the graph. None of the methods is scoped,
 * so no object built here is shared between two requests.
 */
package com.bribeza.driver.di.map;

import android.content.Context;

import com.bribeza.driver.model.interactors.CancelTagsInteractor;
import com.bribeza.driver.model.interactors.DriverStatusInteractor;
import com.bribeza.driver.model.interactors.EarningsInteractor;
import com.bribeza.driver.model.interactors.LocationInteractor;
import com.bribeza.driver.model.interactors.LoginInteractor;
import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.model.interactors.ReservationInteractor;
import com.bribeza.driver.model.interactors.TagsInteractor;
import com.bribeza.driver.model.interactors.TripRequestInteractor;
import com.bribeza.driver.model.interactors.YoloSocketInteractor;
import com.bribeza.driver.model.repositories.CancelTagsRepository;
import com.bribeza.driver.model.repositories.EarningsRepository;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.repositories.ReservationRepository;
import com.bribeza.driver.model.repositories.TagsRepository;
import com.bribeza.driver.model.repositories.YoloProxyRepository;
import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.model.source.remote.YoloProxyApiInterface;
import com.bribeza.driver.presentation.account.presenters.AccountPresenter;
import com.bribeza.driver.presentation.account.presenters.EditAccountPresenter;
import com.bribeza.driver.presentation.canceltags.presenters.CancelTagsPresenter;
import com.bribeza.driver.presentation.earning.presenters.EarningChartPresenter;
import com.bribeza.driver.presentation.earning.presenters.EarningSummaryPresenter;
import com.bribeza.driver.presentation.earning.presenters.TodaySummaryPresenter;
import com.bribeza.driver.presentation.earning.presenters.WeeklyReportDetailsPresenter;
import com.bribeza.driver.presentation.earning.presenters.WeeklyReportsPresenter;
import com.bribeza.driver.presentation.help.presenters.HelpPresenter;
import com.bribeza.driver.presentation.initial.presenters.DriverMapPresenter;
import com.bribeza.driver.presentation.initial.presenters.InitialDriverPresenter;
import com.bribeza.driver.presentation.initial.presenters.MainDriverPresenter;
import com.bribeza.driver.presentation.rate.presenters.RateRiderPresenter;
import com.bribeza.driver.presentation.request.presenters.TripRequestBeepPresenter;
import com.bribeza.driver.presentation.request.presenters.TripRequestPresenter;
import com.bribeza.driver.presentation.reservation.presenters.AppliedReservationsPresenter;
import com.bribeza.driver.presentation.reservation.presenters.AvailableReservationsPresenter;
import com.bribeza.driver.presentation.reservation.presenters.ConfirmedReservationsPresenter;
import com.bribeza.driver.presentation.reservation.presenters.ReservationPresenter;
import com.bribeza.driver.utils.CameraManager;

import dagger.Module;
import dagger.Provides;

@Module
public class MainDriverModule {

    /**
     * MainDriverPresenter gets its own YoloSocketInteractor from provideYoloSocketInteractor,
     * separate from the one DriverMapPresenter or TripRequestPresenter receives, because that
     * binding is unscoped.
     */
    @Provides
    MainDriverPresenter provideMainDriverPresenter(YoloSocketInteractor yoloSocketInteractor, LoginInteractor loginInteractor) {
        return new MainDriverPresenter(yoloSocketInteractor, loginInteractor);
    }

    /**
     * Of the three arguments, only YoloSocketInteractor is built in this module; Context and
     * PreferencesRepository come from elsewhere in the graph.
     */
    @Provides
    DriverMapPresenter provideDriverMapPresenter(Context context, PreferencesRepository preferencesRepository,
                                                 YoloSocketInteractor yoloSocketInteractor) {
        return new DriverMapPresenter(context, preferencesRepository, yoloSocketInteractor);
    }

    /**
     * InitialDriverPresenter reaches earnings data through EarningsInteractor, then
     * EarningsRepository, then RestApiInterface. This is the same chain the earning presenters
     * use, but with its own instances.
     */
    @Provides
    InitialDriverPresenter provideInitialDriverPresenter(PreferencesRepository preferencesRepository,
                                                         EarningsInteractor earningsInteractor) {
        return new InitialDriverPresenter(preferencesRepository, earningsInteractor);
    }

    /**
     * Resolving TripRequestPresenter builds two branches. LocationInteractor and
     * YoloSocketInteractor each wrap PreferencesRepository, while TripRequestInteractor wraps
     * YoloProxyRepository over YoloProxyApiInterface. Dagger fills the five parameters by type, so
     * only the constructor call fixes their positions.
     */
    @Provides
    TripRequestPresenter provideTripRequestPresenter(Context context,
                                                     PreferencesRepository preferencesRepository,
                                                     LocationInteractor locationInteractor,
                                                     YoloSocketInteractor yoloSocketInteractor,
                                                     TripRequestInteractor tripRequestInteractor) {
        return new TripRequestPresenter(context, preferencesRepository, locationInteractor,
                yoloSocketInteractor, tripRequestInteractor);
    }

    /**
     * TripRequestBeepPresenter depends only on DriverStatusInteractor, which is built from
     * PreferencesRepository alone.
     */
    @Provides
    TripRequestBeepPresenter provideTripRequestBeepPresenter(DriverStatusInteractor driverStatusInteractor) {
        return new TripRequestBeepPresenter(driverStatusInteractor);
    }

    /**
     * Like DriverStatusInteractor and LocationInteractor, this takes only PreferencesRepository,
     * and every consumer receives a new instance.
     */
    @Provides
    YoloSocketInteractor provideYoloSocketInteractor(PreferencesRepository preferencesRepository) {
        return new YoloSocketInteractor(preferencesRepository);
    }

    @Provides
    DriverStatusInteractor provideDriverStatusInteractor(PreferencesRepository preferencesRepository) {
        return new DriverStatusInteractor(preferencesRepository);
    }

    /**
     * YoloProxyRepository is the one binding here that uses YoloProxyApiInterface instead of
     * RestApiInterface, and within this module only TripRequestInteractor consumes it.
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
    AccountPresenter provideAccountPresenter(ProfileInteractor profileInteractor,
                                             LoginInteractor loginInteractor) {
        return new AccountPresenter(profileInteractor, loginInteractor);
    }

    @Provides
    EditAccountPresenter provideEditAccountPresenter(ProfileInteractor profileInteractor) {
        return new EditAccountPresenter(profileInteractor);
    }

    /**
     * One request for RateRiderPresenter passes through provideTagsInteractor and
     * provideTagsRepository, so it builds a presenter, an interactor and a repository.
     */
    @Provides
    RateRiderPresenter provideRateRiderPresenter(TagsInteractor tagsInteractor) {
        return new RateRiderPresenter(tagsInteractor);
    }

    /**
     * Declaration order in a Dagger module does not matter: TagsInteractor is bound after the
     * presenter that needs it, and the graph still resolves.
     */
    @Provides
    TagsInteractor provideTagsInteractor(TagsRepository tagsRepository,
                                         PreferencesRepository preferencesRepository) {
        return new TagsInteractor(tagsRepository, preferencesRepository);
    }

    @Provides
    TagsRepository provideTagsRepository(RestApiInterface restApiInterface) {
        return new TagsRepository(restApiInterface);
    }

    /**
     * Each of the earning presenters below receives a separate EarningsInteractor, and with it a
     * separate EarningsRepository. Requesting two earning presenters therefore builds two
     * repository objects over the same RestApiInterface binding.
     */
    @Provides
    EarningChartPresenter provideEarningChartPresenter(EarningsInteractor earningsInteractor) {
        return new EarningChartPresenter(earningsInteractor);
    }

    @Provides
    EarningSummaryPresenter provideEarningSummaryPresenter(EarningsInteractor earningsInteractor) {
        return new EarningSummaryPresenter(earningsInteractor);
    }

    @Provides
    WeeklyReportsPresenter provideEarningWeeklyReportsPresenter(EarningsInteractor earningsInteractor) {
        return new WeeklyReportsPresenter(earningsInteractor);
    }

    @Provides
    WeeklyReportDetailsPresenter provideWeeklyReportDetailsPresenter(EarningsInteractor earningsInteractor) {
        return new WeeklyReportDetailsPresenter(earningsInteractor);
    }

    @Provides
    TodaySummaryPresenter provideTodaySummaryPresenter(EarningsInteractor earningsInteractor) {
        return new TodaySummaryPresenter(earningsInteractor);
    }

    /**
     * InitialDriverPresenter also consumes EarningsInteractor, so six presenters depend on this
     * binding.
     */
    @Provides
    EarningsInteractor provideEarningsInteractor(EarningsRepository earningsRepository) {
        return new EarningsInteractor(earningsRepository);
    }

    @Provides
    EarningsRepository provideEarningsRepository(RestApiInterface restApiInterface) {
        return new EarningsRepository(restApiInterface);
    }

    /**
     * CancelTagsInteractor follows the same pattern as TagsInteractor, pairing a repository over
     * RestApiInterface with PreferencesRepository, but it uses CancelTagsRepository.
     */
    @Provides
    CancelTagsInteractor provideCancelTagsInteractor(CancelTagsRepository cancelTagsRepository,
                                                     PreferencesRepository preferencesRepository) {
        return new CancelTagsInteractor(cancelTagsRepository, preferencesRepository);
    }

    @Provides
    CancelTagsRepository provideCancelTagsRepository(RestApiInterface restApiInterface) {
        return new CancelTagsRepository(restApiInterface);
    }

    @Provides
    CancelTagsPresenter provideCancelTagsPresenter(CancelTagsInteractor cancelTagsInteractor) {
        return new CancelTagsPresenter(cancelTagsInteractor);
    }

    /**
     * CameraManager is built from Context alone. Unlike the presenters, it has no provision method
     * on MainDriverComponent, so it reaches consumers only as a dependency of other injections.
     */
    @Provides
    CameraManager provideCameraManager(Context context) {
        return new CameraManager(context);
    }

    /**
     * ReservationRepository sits over RestApiInterface and feeds ReservationInteractor, which each
     * of the four reservation presenters below receives separately.
     */
    @Provides
    ReservationRepository provideReservationRepository(RestApiInterface restApiInterface) {
        return new ReservationRepository(restApiInterface);
    }

    @Provides
    ReservationInteractor provideReservationInteractor(ReservationRepository reservationRepository) {
        return new ReservationInteractor(reservationRepository);
    }

    @Provides
    ReservationPresenter provideReservationPresenter(ReservationInteractor reservationInteractor) {
        return new ReservationPresenter(reservationInteractor);
    }

    @Provides
    AvailableReservationsPresenter provideAvailableReservationsPresenter(ReservationInteractor reservationInteractor) {
        return new AvailableReservationsPresenter(reservationInteractor);
    }

    @Provides
    AppliedReservationsPresenter provideAppliedReservationsPresenter(ReservationInteractor reservationInteractor) {
        return new AppliedReservationsPresenter(reservationInteractor);
    }

    @Provides
    ConfirmedReservationsPresenter provideConfirmedReservationsPresenter(ReservationInteractor reservationInteractor) {
        return new ConfirmedReservationsPresenter(reservationInteractor);
    }

    /**
     * HelpPresenter draws on the same outside ProfileInteractor binding as the account presenters.
     */
    @Provides
    HelpPresenter provideHelpPresenter(ProfileInteractor profileInteractor) {
        return new HelpPresenter(profileInteractor);
    }
}
