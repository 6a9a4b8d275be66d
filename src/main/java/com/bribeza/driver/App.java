package com.bribeza.driver;

import android.app.Application;

import com.bribeza.driver.di.AppComponent;
import com.bribeza.driver.di.AppModule;
import com.bribeza.driver.di.DaggerAppComponent;
import com.bribeza.driver.di.NavigationModule;
import com.bribeza.driver.utils.Constants;
import com.google.firebase.FirebaseApp;

import im.crisp.sdk.Crisp;
import mobi.torrinex.yolosocketworker.YoloSocketWorker;

/**
 * Builds the app-wide Dagger graph once; services inject in their constructors, so it must exist
 * before any of them. Also starts Firebase (the login reads the FCM token) and Crisp.
 */
public class App extends Application {

    private static AppComponent component;

    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .navigationModule(new NavigationModule())
                .build();
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
        Crisp.initialize(this, Constants.CRISP_WEBSITE_ID);
        // Points the socket at another server (e.g. a local one) when the property is set.
        String socketAddress = System.getProperty("driver.socket");
        if (socketAddress != null) {
            YoloSocketWorker.getSharedInstance().setAddress(socketAddress);
        }
    }
}
