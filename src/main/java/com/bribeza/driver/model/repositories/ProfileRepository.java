/*
 * Uploads a driver photo as a multipart form part and fetches the driver profile. Both go through
 * the REST interface and are subscribed on RxJava's io scheduler.
 */
package com.bribeza.driver.model.repositories;

import com.bribeza.driver.model.source.remote.RestApiInterface;
import com.bribeza.driver.model.source.remote.data.ResponseData;
import com.bribeza.driver.model.source.remote.data.UserData;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileRepository {
	private RestApiInterface restApiInterface;

	public ProfileRepository(RestApiInterface restApiInterface) {
		this.restApiInterface = restApiInterface;
	}

	/**
	 * The file becomes a request body typed multipart/form-data, wrapped as a form part named
	 * fileUpload that keeps the file's own name, so avatar.jpg is sent as avatar.jpg.
	 */
	public Observable<ResponseData> uploadPhoto(File image) {
		RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), image);
		String fileName = image.getName();
		MultipartBody.Part body = MultipartBody.Part.createFormData("fileUpload", fileName, requestFile);
		return restApiInterface
				.postUserPhoto(body)
				.subscribeOn(Schedulers.io());
	}

	public Observable<ResponseData<UserData>> getProfile() {
		return restApiInterface
				.getDriverProfile()
				.subscribeOn(Schedulers.io());
	}
}
