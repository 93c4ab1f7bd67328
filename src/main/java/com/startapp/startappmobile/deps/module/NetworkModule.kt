package com.startapp.startappmobile.deps.module

import android.content.Context
import com.startapp.startappmobile.data.Api
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import javax.inject.Singleton

/**
 * Provide network dependencies. The system property "startapp.server" (e.g. http://127.0.0.1:8099/)
 * points the app at another server: every request, the absolute URLs included, then goes to it
 * with its path and query kept; App hands pictures that Glide loads to the same redirect.
 */
@Module
class NetworkModule(private val server: String? = System.getProperty("startapp.server")) {

    @Provides
    @Singleton
    fun providesCache(context: Context): Cache = Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024)

    @Provides
    @Singleton
    fun providesConnectionPool(): ConnectionPool = ConnectionPool()

    @Provides
    @Singleton
    fun providesApi(cache: Cache, connectionPool: ConnectionPool): Api {
        val client = redirect(OkHttpClient.Builder().cache(cache).connectionPool(connectionPool))
        return Retrofit.Builder()
                .baseUrl(server ?: "http://api.service.example:3001/")
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api::class.java)
    }

    /** Sends every request of the client to the server, when one is set. */
    fun redirect(client: OkHttpClient.Builder): OkHttpClient.Builder {
        server?.let { HttpUrl.get(it) }?.let { target ->
            client.addInterceptor { chain ->
                val url = chain.request().url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        return client
    }
}
