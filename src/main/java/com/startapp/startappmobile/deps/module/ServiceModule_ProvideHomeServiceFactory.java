/*
 * Dagger factory for HomeService, built from a ServiceModule and an Api provider: every get()
 * pulls a fresh Api from the provider, calls provideHomeService with it and returns the result,
 * keeping no instance of its own.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideHomeServiceFactory implements Factory<HomeService> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideHomeServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public HomeService get() {
        // Preconditions.checkNotNull throws NullPointerException carrying this message if
        // provideHomeService returns null.
        return Preconditions.checkNotNull(
                module.provideHomeService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideHomeServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideHomeService(Api)}.
     */
    public static HomeService proxyProvideHomeService(ServiceModule instance, Api api) {
        // Bypasses the provider and the null check, since the caller supplies both the module and
        // the Api.
        return instance.provideHomeService(api);
    }
}
