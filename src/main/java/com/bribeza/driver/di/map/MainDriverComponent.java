/*
 * Declares the Dagger subcomponent for the signed-in driver screens. Its graph is built from
 * MainDriverModule plus whatever the parent component exposes, because that module consumes types
 * such as PreferencesRepository, Context, RestApiInterface, LoginInteractor and ProfileInteractor
 * without binding them. Callers get presenters through the no-argument provision methods.
 * Fragments and services that Android creates itself are passed to an inject overload, which fills
 * in their @Inject members. No @Provides method in the module carries a scope, so each provision
 * call or injection builds a fresh chain of objects.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.di.login.LoginScope;
import com.bribeza.driver.fcm.MyFirebaseMessagingService;
import com.bribeza.driver.presentation.account.AccountFragment;
import com.bribeza.driver.presentation.account.EditAccountFragment;
import com.bribeza.driver.presentation.account.presenters.AccountPresenter;
import com.bribeza.driver.presentation.account.presenters.EditAccountPresenter;
import com.bribeza.driver.presentation.canceltags.CancelTagsFragment;
import com.bribeza.driver.presentation.canceltags.presenters.CancelTagsPresenter;
import com.bribeza.driver.presentation.earning.EarningChartFragment;
import com.bribeza.driver.presentation.earning.EarningSummaryFragment;
import com.bribeza.driver.presentation.earning.TodaySummaryFragment;
import com.bribeza.driver.presentation.earning.WeeklyReportDetailsFragment;
import com.bribeza.driver.presentation.earning.WeeklyReportsFragment;
import com.bribeza.driver.presentation.earning.presenters.EarningChartPresenter;
import com.bribeza.driver.presentation.earning.presenters.EarningSummaryPresenter;
import com.bribeza.driver.presentation.earning.presenters.TodaySummaryPresenter;
import com.bribeza.driver.presentation.earning.presenters.WeeklyReportDetailsPresenter;
import com.bribeza.driver.presentation.earning.presenters.WeeklyReportsPresenter;
import com.bribeza.driver.presentation.help.HelpFragment;
import com.bribeza.driver.presentation.help.presenters.HelpPresenter;
import com.bribeza.driver.presentation.initial.DriverMapFragment;
import com.bribeza.driver.presentation.initial.InitialDriverFragment;
import com.bribeza.driver.presentation.initial.MainDriverFragment;
import com.bribeza.driver.presentation.initial.presenters.DriverMapPresenter;
import com.bribeza.driver.presentation.initial.presenters.InitialDriverPresenter;
import com.bribeza.driver.presentation.initial.presenters.MainDriverPresenter;
import com.bribeza.driver.presentation.rate.RateRiderFragment;
import com.bribeza.driver.presentation.rate.presenters.RateRiderPresenter;
import com.bribeza.driver.presentation.request.TripRequestBeepFragment;
import com.bribeza.driver.presentation.request.TripRequestFragment;
import com.bribeza.driver.presentation.request.presenters.TripRequestBeepPresenter;
import com.bribeza.driver.presentation.request.presenters.TripRequestPresenter;
import com.bribeza.driver.presentation.reservation.AppliedReservationsFragment;
import com.bribeza.driver.presentation.reservation.AvailableReservationsFragment;
import com.bribeza.driver.presentation.reservation.ConfirmedReservationsFragment;
import com.bribeza.driver.presentation.reservation.ReservationFragment;
import com.bribeza.driver.presentation.reservation.presenters.AppliedReservationsPresenter;
import com.bribeza.driver.presentation.reservation.presenters.AvailableReservationsPresenter;
import com.bribeza.driver.presentation.reservation.presenters.ConfirmedReservationsPresenter;
import com.bribeza.driver.presentation.reservation.presenters.ReservationPresenter;
import com.bribeza.driver.presentation.service.BeepService;
import com.bribeza.driver.presentation.service.SocketService;

import dagger.Subcomponent;

/**
 * Carrying both MainDriverScope and LoginScope lets this subcomponent hold scoped bindings marked
 * with either annotation. Dagger rejects the graph if a parent component already uses one of those
 * scopes.
 */
@Subcomponent(modules = {MainDriverModule.class})
@MainDriverScope
@LoginScope
public interface MainDriverComponent {

    // Dagger matches provision methods by return type alone, so the mixed naming (plain names
    // versus a create prefix) has no effect. Calling one twice returns two distinct presenters,
    // because the backing @Provides method is unscoped.
    AccountPresenter accountPresenter();

    EditAccountPresenter editAccountPresenter();

    DriverMapPresenter driverMapPresenter();

    HelpPresenter helpPresenter();

    InitialDriverPresenter createInitialDriverPresenter();

    MainDriverPresenter mainDriverPresenter();

    TripRequestPresenter tripRequestPresenter();

    TripRequestBeepPresenter tripRequestBeepPresenter();

    RateRiderPresenter createRateRiderPresenter();

    EarningChartPresenter createEarningChartPresenter();

    EarningSummaryPresenter createEarningSummaryPresenter();

    WeeklyReportsPresenter createWeeklyReportsPresenter();

    WeeklyReportDetailsPresenter createWeeklyReportDetailsPresenter();

    TodaySummaryPresenter createTodaySummaryPresenter();

    CancelTagsPresenter createCancelTagsPresenter();

    ReservationPresenter createReservationPresenter();

    AvailableReservationsPresenter createAvailableReservationsPresenter();

    AppliedReservationsPresenter createAppliedReservationsPresenter();

    ConfirmedReservationsPresenter createConfirmedReservationsPresenter();

    // Each inject overload writes into the given object's @Inject fields and methods, and it must
    // run before those members are read; until then they hold their default values, null for
    // references. Dagger picks the overload by the argument's static type, so passing a subclass
    // through a supertype reference injects only the supertype's members.
    void inject(MyFirebaseMessagingService firebaseMessagingService);

    void inject(AccountFragment accountFragment);

    void inject(EditAccountFragment editAccountFragment);

    void inject(DriverMapFragment driverMapFragment);

    void inject(HelpFragment helpFragment);

    void inject(InitialDriverFragment initialDriverFragment);

    void inject(MainDriverFragment mainDriverFragment);

    // BeepService and SocketService, like the Firebase messaging service, are instantiated by
    // Android rather than by Dagger, so they receive graph objects through member injection
    // instead of constructor injection.
    void inject(BeepService beepService);

    void inject(TripRequestFragment tripRequestFragment);

    void inject(TripRequestBeepFragment tripRequestBeepFragment);

    void inject(RateRiderFragment rateRiderFragment);

    void inject(EarningChartFragment earningChartFragment);

    void inject(EarningSummaryFragment earningSummaryFragment);

    void inject(WeeklyReportsFragment weeklyReportsFragment);

    void inject(WeeklyReportDetailsFragment weeklyReportDetailsFragment);

    void inject(TodaySummaryFragment todaySummaryFragment);

    void inject(CancelTagsFragment cancelTagsFragment);

    void inject(ReservationFragment reservationFragment);

    void inject(AvailableReservationsFragment availableReservationsFragment);

    void inject(AppliedReservationsFragment appliedReservationsFragment);

    void inject(ConfirmedReservationsFragment confirmedReservationsFragment);

    void inject(SocketService socketService);

}
