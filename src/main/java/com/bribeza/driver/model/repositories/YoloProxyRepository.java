/*
 * Requests directions between two coordinates from the proxy API. It subscribes on the io
 * scheduler and, unlike the other repositories, delivers results on the Android main thread.
 */
package com.bribeza.driver.model.repositories;

import com.bribeza.driver.model.source.local.data.direction.DirectionResponse;
import com.bribeza.driver.model.source.remote.YoloProxyApiInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class YoloProxyRepository {
    private YoloProxyApiInterface yoloProxyApiInterface;

    public YoloProxyRepository(YoloProxyApiInterface yoloProxyApiInterface) {
        this.yoloProxyApiInterface = yoloProxyApiInterface;
    }

    public Observable<DirectionResponse> getDirection(double beginLat, double beginLong, double endLat, double endLong) {
        // Locale.US fixes the decimal point and %f gives six decimals in any device locale, so
        // 12.5 and -3.25 become 12.500000,-3.250000.
        String origin = String.format(Locale.US, "%f,%f", beginLat, beginLong);
        String destination = String.format(Locale.US, "%f,%f", endLat, endLong);
        return yoloProxyApiInterface
                .getDirection(origin, destination)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
