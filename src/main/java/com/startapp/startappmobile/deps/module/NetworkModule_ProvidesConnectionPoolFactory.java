/*
 * Wraps the module's no-argument provider method so each get() returns its ConnectionPool,
 * throwing if the module yields null; create() and the proxy give static access.
 */
package com.startapp.startappmobile.deps.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.ConnectionPool;

public final class NetworkModule_ProvidesConnectionPoolFactory
        implements Factory<ConnectionPool> {
    private final NetworkModule module;

    public NetworkModule_ProvidesConnectionPoolFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ConnectionPool get() {
        // Nothing is cached, so repeated get() calls reach the module each time; a null return
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providesConnectionPool(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConnectionPool> create(NetworkModule module) {
        return new NetworkModule_ProvidesConnectionPoolFactory(module);
    }

    /**
     * Proxies {@link NetworkModule#providesConnectionPool()}.
     */
    public static ConnectionPool proxyProvidesConnectionPool(NetworkModule instance) {
        return instance.providesConnectionPool();
    }
}
