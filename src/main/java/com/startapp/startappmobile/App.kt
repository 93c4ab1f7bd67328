/*
 * Sets up process-wide state when the application starts: it builds the dependency graph and
 * publishes it through a static field, optionally reroutes Glide image loading through an OkHttp
 * client configured from a system property, then starts the Facebook SDK and its event logging.
 * appComponent is lateinit, so reading it before onCreate assigns it throws.
 */
package com.startapp.startappmobile

import android.app.Application
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.startapp.startappmobile.deps.component.ApplicationComponent
import com.startapp.startappmobile.deps.component.DaggerApplicationComponent
import com.startapp.startappmobile.deps.module.AppModule
import com.startapp.startappmobile.deps.module.NetworkModule
import okhttp3.OkHttpClient
import java.io.InputStream

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        // The component is built first, so the rest of onCreate and anything it starts can already
        // reach it.
        appComponent = DaggerApplicationComponent
                .builder()
                .appModule(AppModule(this))
                .build()
        // Pictures follow the "startapp.server" setting too: Glide then fetches through the redirect.
        System.getProperty("startapp.server")?.let {
            // replace swaps Glide's GlideUrl-to-InputStream loader for an OkHttp one; when the
            // property is unset, Glide keeps its default loader.
            Glide.get(this).registry.replace(GlideUrl::class.java, InputStream::class.java,
                    OkHttpUrlLoader.Factory(NetworkModule(it).redirect(OkHttpClient.Builder()).build()))
        }
        // The SDK is initialized before activateApp, which logs the activation event through it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    companion object {
        lateinit var appComponent: ApplicationComponent
    }
}
