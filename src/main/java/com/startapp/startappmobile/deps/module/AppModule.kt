/*
 * Exposes the App passed to its constructor as both Context and Application; because it needs a
 * constructor argument, it must be handed to the component builder.
 */
package com.startapp.startappmobile.deps.module

import android.app.Application
import android.content.Context

import com.startapp.startappmobile.App

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Provide application-level dependencies.
 */
@Module
class AppModule(val app: App) {
    @Provides
    @Singleton
    fun provideContext(): Context {
        return app
    }

    @Provides
    @Singleton
    fun provideApplication(): Application {
        return app
    }

}
