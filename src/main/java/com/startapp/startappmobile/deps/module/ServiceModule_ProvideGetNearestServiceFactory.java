/*
 * Delivers a GetNearestService from each get() call, passing an Api obtained from apiProvider into
 * the module's provider method and refusing a null result. create() constructs the factory
 * statically, and the proxy calls the module with a supplied Api without checking the return
 * value.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.GetNearestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideGetNearestServiceFactory implements Factory<GetNearestService> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideGetNearestServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public GetNearestService get() {
        // The lookup and module call repeat on every get(), since nothing is stored; null from the
        // module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGetNearestService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetNearestService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideGetNearestServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideGetNearestService(Api)}.
     */
    public static GetNearestService proxyProvideGetNearestService(ServiceModule instance, Api api) {
        return instance.provideGetNearestService(api);
    }
}
