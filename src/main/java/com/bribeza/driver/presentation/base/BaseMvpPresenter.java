/*
 * Shared presenter base: it tracks every RxJava subscription in one CompositeDisposable that is
 * cleared when the view detaches for good. Its subscribe helpers move work to the io scheduler and
 * back to the main thread with loading and error handling, and it maps Retrofit failures to
 * messages and status codes. An HTTP 401 seen by handleError calls forceLogout. That either logs
 * in again with stored credentials and reloads the profile before calling reloggedIn, or clears
 * the stored user and calls openStartFragment.
 */
package com.bribeza.driver.presentation.base;

import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.bribeza.driver.App;
import com.bribeza.driver.model.source.remote.RetrofitException;
import com.bribeza.driver.model.source.remote.data.ErrorData;
import com.bribeza.driver.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;

public abstract class BaseMvpPresenter<T extends BaseMvpView> extends MvpBasePresenter<T> {
    /**
     * clear disposes the members but leaves the container usable, so a presenter can subscribe
     * again after reattaching.
     */
    protected CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // When the instance is retained, as across a configuration change, running requests keep
        // going and report to the reattached view.
        if (!retainInstance) {
            disposable.clear();
        }
    }

    /**
     * Shorter forms default showLoading to true and err to null, which means default error
     * handling.
     */
    public <M> void subscribe(Observable<M> observable,
                              Consumer<M> consumer) {
        subscribe(true, observable, consumer, null);
    }

    public <M> void subscribe(boolean showLoading,
                              Observable<M> observable,
                              Consumer<M> consumer) {
        subscribe(showLoading, observable, consumer, null);
    }

    public <M> void subscribe(Observable<M> observable,
                              Consumer<M> consumer,
                              Consumer<Throwable> err) {
        subscribe(true, observable, consumer, err);
    }

    public <M> void subscribe(boolean showLoading,
                              Observable<M> observable,
                              Consumer<M> consumer,
                              Consumer<Throwable> err) {
        // showLoading is called synchronously, before the subscription starts, and only if a view
        // is attached at that moment.
        if (showLoading && isViewAttached()) {
            getView().showLoading();
        }
        disposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // Results reach the consumer only while a view is attached; a result
                            // arriving after detach is dropped, not queued.
                            if (isViewAttached()) {
                                getView().hideLoading();
                                consumer.accept(result);
                            }
                        },
                        throwable -> {
                            // Every error is logged, including those a custom handler takes.
                            Log.e("YOLO_ERROR", throwable.getMessage(), throwable);
                            if (isViewAttached()) {
                                getView().hideLoading();
                                // A custom err replaces the default path entirely, so handleError
                                // and its 401 logout are skipped for that call.
                                if (err != null) {
                                    err.accept(throwable);
                                } else if (!handleError(throwable)) {
                                    getView().showError(throwable.getMessage());
                                }
                            }
                        })
        );
    }

    /**
     * For chains the caller builds itself: they are disposed with the rest on final detach, but
     * threading and loading are up to the caller.
     */
    protected void addSubscription(Disposable disp) {
        disposable.add(disp);
    }

    /**
     * Builds a user-facing text. An HTTP error other than 500 uses the message from the body
     * parsed as ErrorData, and a network failure gets a fixed hint. Every other case, including a
     * 500 or a body with no usable message, falls back to the generic text. For example, a 422
     * whose body carries a message returns that message, while a 500 returns the generic one.
     */
    protected static String getErrorMessage(Throwable throwable) {
        String message = null;
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) throwable;
            switch (retrofitException.getKind()) {
                case HTTP: {
                    if (retrofitException.getResponse().code() != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                        ErrorData errorData = retrofitException.getErrorBodyAs(ErrorData.class);
                        if (errorData != null) {
                            message = errorData.getMessage();
                        }
                    }
                    break;
                }
                case NETWORK: {
                    message = "Check network connection and try again";
                    break;
                }
                default: {
                    break;
                }
            }
        }
        if (Utils.empty(message)) {
            message = "Something went wrong, try again please";
        }
        return message;
    }

    /**
     * Returns the HTTP status for HTTP failures and -1 otherwise: a 404 gives 404, a network
     * failure gives -1.
     */
    protected static int getErrorCode(Throwable throwable) {
        int errorCode = -1;
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) throwable;
            switch (retrofitException.getKind()) {
                case HTTP: {
                    errorCode = retrofitException.getResponse().code();
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return errorCode;
    }

    /**
     * Returns true only for a 401, after starting forceLogout, which tells the caller to show
     * nothing itself; other errors return false and start nothing.
     */
    protected boolean handleError(Throwable throwable) {
        if (isTokenExpiredError(throwable))
            forceLogout();
        return isTokenExpiredError(throwable);
    }

    private void forceLogout() {
        // The logout call uses the stored login phone number, while relogin reads the separate
        // phone and password entries.
        String phoneNumber = App.getComponent().preferencesRepository().getLoginPhoneNo();
        addSubscription(App.getComponent().loginInteractor().forceLogout(phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(responseData -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(response -> {
                            // With remember-me on, the session is rebuilt from stored credentials;
                            // otherwise the stored user is cleared and the view returns to the
                            // start screen.
                            if (App.getComponent().preferencesRepository().getRememberMeEnabled()) {
                                relogin();
                            } else {
                                App.getComponent().preferencesRepository().clearUser();
                                if (isViewAttached()) {
                                    getView().openStartFragment();
                                }
                            }
                        },
                        throwable -> {
                            // Not handed to handleError: a 401 here would log out again, without end.
                            if (isViewAttached()) {
                                getView().showError(throwable.getMessage());
                            }
                        }));
    }

    private void relogin() {
        String emailOrPhone = App.getComponent().preferencesRepository().getPhone();
        String password = App.getComponent().preferencesRepository().getPassword();
        // Login errors are shown through getErrorMessage and never passed to handleError, so a
        // failed re-login cannot restart the logout cycle.
        addSubscription(App.getComponent().loginInteractor().login(emailOrPhone, password, true)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(responseData -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(response -> getProfile(),
                        throwable -> {
                            if (isViewAttached()) {
                                getView().showError(getErrorMessage(throwable));
                            }
                        }));
    }

    /**
     * Last step of re-login: reloggedIn is signalled only once the profile loads with the new
     * session.
     */
    private void getProfile() {
        addSubscription(App.getComponent().profileInteractor().getProfile().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                })
                .doOnEach(responseData -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                })
                .subscribe(response -> {
                            if (isViewAttached()) {
                                getView().reloggedIn();
                            }
                        },
                        throwable -> {
                            if (isViewAttached()) {
                                getView().showError(getErrorMessage(throwable));
                            }
                        }));
    }

    protected boolean isTokenExpiredError(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            RetrofitException err = (RetrofitException) throwable;
            // The null check covers failures without an HTTP response, such as network errors,
            // which are never treated as expiry.
            if (err.getResponse() != null && err.getResponse().code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return true;
        }
        return false;
    }
}
