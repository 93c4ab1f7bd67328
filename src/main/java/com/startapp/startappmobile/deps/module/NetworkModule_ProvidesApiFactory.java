/*
 * Produces an Api by fetching a Cache and a ConnectionPool from their providers on each get() and
 * handing both to the module's provider method. A null result becomes an exception; the static
 * create() wraps construction, and the proxy method bypasses both the providers and the null
 * check.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.ConnectionPool;

/**
 * Dagger generated code.
 */
public final class NetworkModule_ProvidesApiFactory implements Factory<Api> {
    private final NetworkModule module;

    private final Provider<Cache> cacheProvider;

    private final Provider<ConnectionPool> connectionPoolProvider;

    public NetworkModule_ProvidesApiFactory(
            NetworkModule module,
            Provider<Cache> cacheProvider,
            Provider<ConnectionPool> connectionPoolProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later when get() dereferences it.
        assert module != null;
        this.module = module;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert connectionPoolProvider != null;
        this.connectionPoolProvider = connectionPoolProvider;
    }

    @Override
    public Api get() {
        // Java evaluates arguments left to right, so the cache provider is asked before the
        // connection pool provider.
        return Preconditions.checkNotNull(
                module.providesApi(cacheProvider.get(), connectionPoolProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Api> create(
            NetworkModule module,
            Provider<Cache> cacheProvider,
            Provider<ConnectionPool> connectionPoolProvider) {
        return new NetworkModule_ProvidesApiFactory(
                module, cacheProvider, connectionPoolProvider);
    }

    /**
     * Proxies {@link NetworkModule#providesApi(Cache, ConnectionPool)}.
     */
    public static Api proxyProvidesApi(NetworkModule instance, Cache cache, ConnectionPool connectionPool) {
        return instance.providesApi(cache, connectionPool);
    }
}
