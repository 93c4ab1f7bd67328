package com.startapp.startappmobile

import android.app.Application
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.startapp.startappmobile.deps.component.ApplicationComponent
import com.startapp.startappmobile.deps.component.DaggerApplicationComponent
import com.startapp.startappmobile.deps.module.AppModule

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        // The component is built before any activity runs, so appComponent is set before anything
        // reads it; reading it earlier throws.
        appComponent = DaggerApplicationComponent
                .builder()
                .appModule(AppModule(this))
                .build()
        // Runs after super.onCreate so the application context is ready.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    companion object {
        lateinit var appComponent: ApplicationComponent
    }
}
