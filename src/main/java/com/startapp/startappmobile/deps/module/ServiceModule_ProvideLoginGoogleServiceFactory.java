/*
 * Dagger factory for LoginGoogleService: get() resolves an Api, calls
 * ServiceModule.provideLoginGoogleService with it and returns the non-null result. create and the
 * constructor only store the module and provider, and the static proxy calls the module directly.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.LoginGoogleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideLoginGoogleServiceFactory implements Factory<LoginGoogleService> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideLoginGoogleServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        // These asserts run only when Java assertions are enabled, so in other runs a null
        // argument is stored unchecked.
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public LoginGoogleService get() {
        return Preconditions.checkNotNull(
                module.provideLoginGoogleService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginGoogleService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideLoginGoogleServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideLoginGoogleService(Api)}.
     */
    public static LoginGoogleService proxyProvideLoginGoogleService(ServiceModule instance, Api api) {
        // Returns whatever the module gives, null included, since no check is applied here.
        return instance.provideLoginGoogleService(api);
    }
}
