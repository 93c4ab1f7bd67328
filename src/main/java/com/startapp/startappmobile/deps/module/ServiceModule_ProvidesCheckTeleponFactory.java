/*
 * Dagger factory for CheckTelepon built on ServiceModule.providesCheckTelepon: every get() fetches
 * an Api from apiProvider, calls the module with it and returns the result only if non-null. No
 * result is kept, so each call repeats the module call.
 */
package com.startapp.startappmobile.deps.module;

import com.pellanex.startapp.services.CheckTelepon;
import com.startapp.startappmobile.data.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvidesCheckTeleponFactory implements Factory<CheckTelepon> {
    private final ServiceModule module;

    /**
     * Consulted on each get(), so the Api used is whatever the provider returns at that moment.
     */
    private final Provider<Api> apiProvider;

    public ServiceModule_ProvidesCheckTeleponFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CheckTelepon get() {
        return Preconditions.checkNotNull(
                module.providesCheckTelepon(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CheckTelepon> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvidesCheckTeleponFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#providesCheckTelepon(Api)}.
     */
    public static CheckTelepon proxyProvidesCheckTelepon(ServiceModule instance, Api api) {
        // Returns the module's result as is, without the non-null check of get().
        return instance.providesCheckTelepon(api);
    }
}
