/*
 * Produces a GetRequestsService each time get() runs: apiProvider supplies an Api, the module's
 * provider method turns it into the service, and a null result raises an exception. create()
 * offers static construction; the proxy takes an Api directly and returns the module's result
 * unchecked.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.GetRequestsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideGetRequestServiceFactory implements Factory<GetRequestsService> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideGetRequestServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public GetRequestsService get() {
        // Since the factory keeps no instance, each get() asks the module again; if it returns
        // null, NullPointerException carries this message.
        return Preconditions.checkNotNull(
                module.provideGetRequestService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetRequestsService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideGetRequestServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideGetRequestService(Api)}.
     */
    public static GetRequestsService proxyProvideGetRequestService(ServiceModule instance, Api api) {
        return instance.provideGetRequestService(api);
    }
}
