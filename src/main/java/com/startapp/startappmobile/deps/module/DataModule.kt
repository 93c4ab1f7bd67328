/*
 * Binds one PreferenceManager per component, built with the Context that AppModule binds, so it
 * holds the App rather than any activity.
 */
package com.startapp.startappmobile.deps.module

import android.content.Context

import com.startapp.startappmobile.data.PreferenceManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Provide data dependencies.
 */
@Module
class DataModule() {
    @Provides
    @Singleton
    protected fun providesPreferenceManager(context: Context): PreferenceManager {
        return PreferenceManager(context)
    }
}
