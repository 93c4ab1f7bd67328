/*
 * Dagger factory for the OkHttp Cache: get() takes a Context from contextProvider, passes it to
 * NetworkModule.providesCache and rejects a null result. The factory keeps no instance, so every
 * get() builds a new Cache.
 */
package com.startapp.startappmobile.deps.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Dagger generated code.
 */
public final class NetworkModule_ProvidesCacheFactory implements Factory<Cache> {
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    public NetworkModule_ProvidesCacheFactory(
            NetworkModule module,
            Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Cache get() {
        // providesCache puts the cache in the http folder under context.cacheDir, with a limit of
        // 10L * 1024 * 1024 = 10,485,760 bytes.
        return Preconditions.checkNotNull(
                module.providesCache(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Cache> create(
            NetworkModule module,
            Provider<Context> contextProvider) {
        return new NetworkModule_ProvidesCacheFactory(module, contextProvider);
    }

    /**
     * Proxies {@link NetworkModule#providesCache(Context)}.
     */
    public static Cache proxyProvidesCache(NetworkModule instance, Context context) {
        return instance.providesCache(context);
    }
}
