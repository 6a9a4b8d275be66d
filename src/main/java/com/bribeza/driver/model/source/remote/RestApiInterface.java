/*
 * Declares the driver app's backend calls as Retrofit methods returning RxJava Observables,
 * covering account, profile, password, reports, reservations, trips, rating and cancellation under
 * the api/v2.0 prefix. Most replies map onto ResponseData or a dedicated response type, while the
 * profile field update and the password update and reset-request calls return a raw ResponseBody.
 * Paths are relative to the Retrofit base URL, and placeholders in braces are filled from the
 * matching String arguments.
 */
package com.bribeza.driver.model.source.remote;

import com.bribeza.driver.model.source.remote.data.FieldData;
import com.bribeza.driver.model.source.remote.data.PasswordData;
import com.bribeza.driver.model.source.remote.data.ResponseData;
import com.bribeza.driver.model.source.remote.data.TokenData;
import com.bribeza.driver.model.source.remote.data.UserData;
import com.bribeza.driver.model.source.remote.data.canceltags.CancelTagRequest;
import com.bribeza.driver.model.source.remote.data.canceltags.CancelTagsResponse;
import com.bribeza.driver.model.source.remote.data.driver_ratio.DriverRatioResponse;
import com.bribeza.driver.model.source.remote.data.reservations.ReservationsResponse;
import com.bribeza.driver.model.source.remote.data.tag.RateRiderRequest;
import com.bribeza.driver.model.source.remote.data.tag.RateRiderResponse;
import com.bribeza.driver.model.source.remote.data.tag.RatingTagsResponse;
import com.bribeza.driver.model.source.remote.data.today_summary.TodaySummaryResponse;
import com.bribeza.driver.model.source.remote.data.trip.TripsResponse;
import com.bribeza.driver.model.source.remote.data.week_summary.PresentWeekSummaryResponse;
import com.bribeza.driver.model.source.remote.data.weekly_report_details.WeeklyReportDetailsResponse;
import com.bribeza.driver.model.source.remote.data.weekly_reports.WeeklyReportsResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface RestApiInterface {

    /**
     * Register returns an untyped ResponseData, so getData yields a plain Object; login instead
     * types its payload as TokenData.
     */
    @POST("api/v2.0/drivers/register")
    Observable<ResponseData> register(@Body UserData body);

    @POST("api/v2.0/drivers/login")
    Observable<ResponseData<TokenData>> login(@Body UserData body);

    /**
     * Identifies the driver by the phone number placed into the path segment rather than by a
     * request body.
     */
    @GET("api/v2.0/drivers/expired/logout/{phoneNumber}")
    Observable<ResponseData<TokenData>> forceLogout(@Path("phoneNumber") String phoneNumber);

    @GET("api/v2.0/drivers/profile")
    Observable<ResponseData<UserData>> getDriverProfile();

    @GET("api/v2.0/riders/getProfile")
    Observable<ResponseData<UserData>> getRiderProfile();

    /**
     * The single Part argument must carry its own form-data name and file name, because the
     * annotation gives none.
     */
    @Multipart
    @PUT("api/v2.0/users/upload/photo")
    Observable<ResponseData> postUserPhoto(@Part MultipartBody.Part body);

    /**
     * Returns the raw ResponseBody, so no JSON mapping happens and the caller reads or discards
     * the body itself.
     */
    @PUT("api/v2.0/users/update")
    Observable<ResponseBody> updateUserField(@Body FieldData field);

    /**
     * Java picks this overload for a PasswordData body; the overload taking UserData goes to the
     * reset update path instead.
     */
    @PUT("api/v2.0/users/password/update")
    Observable<ResponseBody> updatePassword(@Body PasswordData data);

    @POST("api/v2.0/users/password/reset/request")
    Observable<ResponseBody> resetPassword(@Body UserData data);

    /**
     * The reset token check is the only password call with a typed payload, a String inside
     * ResponseData.
     */
    @POST("api/v2.0/users/password/reset/checkToken")
    Observable<ResponseData<String>> checkResetPasswordToken(@Body UserData data);

    @POST("api/v2.0/users/password/reset/update")
    Observable<ResponseBody> updatePassword(@Body UserData data);

    @GET("api/v2.0/drivers/logout")
    Observable<ResponseData<TokenData>> logout();

    @GET("api/v2.0/reports/driver/todaysSummary")
    Observable<TodaySummaryResponse> getTodaySummary();

    @GET("api/v2.0/reports/driver/ratio")
    Observable<DriverRatioResponse> getDriverRatio();

    @GET("api/v2.0/reports/driver/presentWeekSummary")
    Observable<PresentWeekSummaryResponse> getPresentWeekSummary();

    /**
     * The from and to strings become path segments, and their format is left to the caller, as in
     * the detail call below.
     */
    @GET("api/v2.0/reports/driver/week/list/{from}/{to}")
    Observable<WeeklyReportsResponse> getWeeklyReports(@Path("from") String from, @Path("to") String to);

    @GET("api/v2.0/reports/driver/week/detail/{from}/{to}")
    Observable<WeeklyReportDetailsResponse> getWeeklyReportDetails(@Path("from") String from, @Path("to") String to);

    /**
     * The latest, applied and confirmed future-booking lists all share ReservationsResponse as
     * their reply type.
     */
    @GET("api/v2.0/drivers/reservations/latest")
    Observable<ReservationsResponse> getAvailableReservations();

    @GET("api/v2.0/drivers/reservations/applied")
    Observable<ReservationsResponse> getAppliedReservations();

    @GET("api/v2.0/rides/driver/future-booking")
    Observable<ReservationsResponse> getConfirmedReservations();

    @GET("api/v2.0/trips/past/driver/{date}")
    Observable<TripsResponse> getPastTrips(@Path("date") String date);

    /**
     * Applying to a reservation is a GET whose only input is the ride id in the path.
     */
    @GET("api/v2.0/rides/apply/{rideId}")
    Observable<ResponseData> applyAvailableReservation(@Path("rideId") String rideId);

    @GET("api/v2.0/rating-presets/driver-tags")
    Observable<RatingTagsResponse> getRatingTags();

    @GET("api/v2.0/cancel-tags/drivers")
    Observable<CancelTagsResponse> getCancelTags();

    /**
     * Posts the JSON built from CancelTagRequest's annotated fields and returns an untyped
     * ResponseData.
     */
    @POST("api/v2.0/rides/cancel/driver")
    Observable<ResponseData> sendCancelTag(@Body CancelTagRequest body);

    /**
     * Rating uses its own request and response types rather than ResponseData.
     */
    @POST("api/v2.0/trips/rate")
    Observable<RateRiderResponse> rate(@Body RateRiderRequest body);

}
