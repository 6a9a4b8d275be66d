/*
 * Uploads a chosen photo file for the profile and reports the resulting URL to the edit-account
 * view, using the same loading, main-thread and error routing pattern as the other presenters
 * built on BaseMvpPresenter.
 */
package com.bribeza.driver.presentation.account.presenters;

import com.bribeza.driver.model.interactors.ProfileInteractor;
import com.bribeza.driver.presentation.account.views.EditAccountView;
import com.bribeza.driver.presentation.base.BaseMvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

public class EditAccountPresenter extends BaseMvpPresenter<EditAccountView> {
    private ProfileInteractor profileInteractor;

    public EditAccountPresenter(ProfileInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }

    public void uploadPhoto(File file) {
        addSubscription(profileInteractor.uploadPhoto(file).observeOn(AndroidSchedulers.mainThread())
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
                            // A response that is not successful ends silently: loading is still
                            // hidden by doOnEach, but neither photoUploaded nor showError is
                            // called. On success the payload is turned into a string with toString
                            // and passed on as the URL.
                            if (response.isSuccess() && isViewAttached()) {
                                getView().photoUploaded(response.getData().toString());
                            }
                        },
                        throwable -> {
                            if (!handleError(throwable)) {
                                if (isViewAttached()) {
                                    getView().showError(throwable.getMessage());
                                }
                            }
                        }));
    }
}
