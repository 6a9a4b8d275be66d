/*
 * Provides the three routers, each as a singleton, so all consumers in one component share one
 * router. Each method builds a fresh router with no arguments.
 */
package com.bribeza.driver.di;

import com.bribeza.driver.utils.routers.LoginRouter;
import com.bribeza.driver.utils.routers.MainDriverRouter;
import com.bribeza.driver.utils.routers.MainRouter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NavigationModule {

    @Provides
    @Singleton
    LoginRouter provideLoginRouter() {
        return new LoginRouter();
    }

    @Provides
    @Singleton
    MainRouter provideMainRouter() {
        return new MainRouter();
    }

    @Provides
    @Singleton
    MainDriverRouter provideMainDriverRouter() {
        return new MainDriverRouter();
    }
}
