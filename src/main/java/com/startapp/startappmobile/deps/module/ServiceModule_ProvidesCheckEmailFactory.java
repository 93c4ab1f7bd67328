/*
 * Dagger factory for CheckEmail: get() asks apiProvider for an Api, passes it to
 * ServiceModule.providesCheckEmail and returns the result, throwing NullPointerException if it is
 * null. create wraps the module and provider in a new factory.
 */
package com.startapp.startappmobile.deps.module;

import com.pellanex.startapp.services.CheckEmail;
import com.startapp.startappmobile.data.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvidesCheckEmailFactory implements Factory<CheckEmail> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvidesCheckEmailFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        // Checked only when Java assertions are enabled; otherwise a null module is kept, and the
        // NullPointerException comes at get().
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public CheckEmail get() {
        return Preconditions.checkNotNull(
                module.providesCheckEmail(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CheckEmail> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvidesCheckEmailFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#providesCheckEmail(Api)}.
     */
    public static CheckEmail proxyProvidesCheckEmail(ServiceModule instance, Api api) {
        // Leaves out both the provider and the null check of get().
        return instance.providesCheckEmail(api);
    }
}
