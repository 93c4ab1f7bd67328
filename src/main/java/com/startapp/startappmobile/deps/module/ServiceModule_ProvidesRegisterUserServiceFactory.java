/*
 * Builds RegisterUserService instances by passing an Api from apiProvider to
 * ServiceModule.providesRegisterUserService. create is a static constructor shortcut.
 * proxyProvidesRegisterUserService calls the module directly.
 */
package com.startapp.startappmobile.deps.module;

import com.pellanex.startapp.services.RegisterUserService;
import com.startapp.startappmobile.data.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvidesRegisterUserServiceFactory implements Factory<RegisterUserService> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvidesRegisterUserServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public RegisterUserService get() {
        // Each call asks apiProvider again, so whether the Api is shared depends on that
        // provider's scope.
        return Preconditions.checkNotNull(
                module.providesRegisterUserService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterUserService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvidesRegisterUserServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#providesRegisterUserService(Api)}.
     */
    public static RegisterUserService proxyProvidesRegisterUserService(ServiceModule instance, Api api) {
        // Unlike get, this path passes a null result from the module through unchecked.
        return instance.providesRegisterUserService(api);
    }
}
