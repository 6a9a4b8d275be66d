package com.bribeza.driver.model.source.remote;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * What a call of the Retrofit clients fails with: an HTTP status other than 2xx (with the
 * response), a network failure, or anything else.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        HTTP, NETWORK, UNEXPECTED
    }

    private final Response<?> response;
    private final Kind kind;
    private final Retrofit retrofit;

    RetrofitException(String message, Throwable cause, Response<?> response, Kind kind, Retrofit retrofit) {
        super(message, cause);
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * Null unless the kind is HTTP.
     */
    public Response<?> getResponse() {
        return response;
    }

    /**
     * Parses the error body with the client's converter; null when there is no body or it can't
     * be read.
     */
    public <T> T getErrorBodyAs(Class<T> type) {
        if (response == null || response.errorBody() == null) {
            return null;
        }
        try {
            return retrofit.<T>responseBodyConverter(type, new Annotation[0]).convert(response.errorBody());
        } catch (IOException e) {
            return null;
        }
    }
}
