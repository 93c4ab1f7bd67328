/*
 * Supplies LoginService instances to the dependency graph. Each get calls
 * ServiceModule.providesLoginService with an Api taken from apiProvider. create only wraps the
 * constructor. The static proxy calls the module method directly and skips the null check.
 */
package com.startapp.startappmobile.deps.module;

import com.pellanex.startapp.services.LoginService;
import com.startapp.startappmobile.data.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvidesLoginServiceFactory implements Factory<LoginService> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvidesLoginServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        // Java assertions run only when enabled at JVM start, so with them off a null module is
        // not noticed until get.
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public LoginService get() {
        // A null from the module method throws NullPointerException here instead of reaching the
        // injected field.
        return Preconditions.checkNotNull(
                module.providesLoginService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvidesLoginServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#providesLoginService(Api)}.
     */
    public static LoginService proxyProvidesLoginService(ServiceModule instance, Api api) {
        return instance.providesLoginService(api);
    }
}
