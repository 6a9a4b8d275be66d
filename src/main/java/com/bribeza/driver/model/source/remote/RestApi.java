/*
 * Creates Retrofit service instances for the main backend and for the Google and proxy interfaces,
 * all through one private builder that adds Gson conversion and an error-mapping call adapter.
 * Only the main backend client has an interceptor that adds the token. The adapter wraps RxJava2's
 * and rewrites any error from the resulting Observable into a RetrofitException tagged HTTP,
 * NETWORK or UNEXPECTED.
 */
package com.bribeza.driver.model.source.remote;

import com.bribeza.driver.App;
import com.bribeza.driver.utils.Constants;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. Their Observables fail with RetrofitException only.
 */
public class RestApi {

    /**
     * The backend reads the driver's token from this header.
     */
    private static final String TOKEN_HEADER = "Authorization";

    /**
     * Every call carries the stored token once the driver has logged in.
     */
    public static RestApiInterface getApiInterface() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read on each request rather than once, so a login or logout
                    // after the client is built takes effect on the next call; with no token the
                    // request goes out unchanged.
                    String token = App.getComponent().preferencesRepository().getToken();
                    if (token != null) {
                        // header replaces any Authorization value already on the request instead
                        // of adding a second one.
                        request = request.newBuilder().header(TOKEN_HEADER, token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        return create(Constants.getApiEndPoint(), client).create(RestApiInterface.class);
    }

    public static GoogleApiInterface getGoogleApiInterface(String url) {
        // A fresh OkHttpClient with no interceptor, so these calls carry no token; each call to
        // this method builds a new client and Retrofit instance.
        return create(url, new OkHttpClient()).create(GoogleApiInterface.class);
    }

    public static YoloProxyApiInterface getYoloProxyApiInterface(String url) {
        return create(url, new OkHttpClient()).create(YoloProxyApiInterface.class);
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so each url passed in must
     * keep one.
     */
    private static Retrofit create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ErrorCallAdapterFactory())
                .build();
    }

    /**
     * Wraps RxJava2CallAdapterFactory; every interface method returns an Observable.
     */
    private static class ErrorCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            CallAdapter<Object, Object> wrapped = (CallAdapter<Object, Object>) original.get(returnType, annotations, retrofit);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return wrapped.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    // onErrorResumeNext swaps the failure for a RetrofitException that keeps the
                    // original as its cause; successful emissions pass through untouched.
                    return ((Observable<?>) wrapped.adapt(call))
                            .onErrorResumeNext((Throwable throwable) -> Observable.error(asRetrofitException(throwable, retrofit)));
                }
            };
        }

        private static RetrofitException asRetrofitException(Throwable throwable, Retrofit retrofit) {
            // RxJava2's adapter raises HttpException for a non-2xx reply when the body type is not
            // wrapped in Response or Result; its response is kept so the error body can be parsed
            // later.
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                return new RetrofitException(httpException.getMessage(), throwable, httpException.response(),
                        RetrofitException.Kind.HTTP, retrofit);
            }
            // Any IOException, such as a failed connection or a timeout, maps to NETWORK with no
            // response.
            if (throwable instanceof IOException) {
                return new RetrofitException(throwable.getMessage(), throwable, null, RetrofitException.Kind.NETWORK, retrofit);
            }
            return new RetrofitException(throwable.getMessage(), throwable, null, RetrofitException.Kind.UNEXPECTED, retrofit);
        }
    }
}
