/*
 * Dagger factory that yields IgnoreRequestService by calling
 * ServiceModule.provideIgnoreRequestService with an Api taken from apiProvider. Both inputs are
 * fixed at construction, while the Api and the service are looked up again on each get().
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.IgnoreRequestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideIgnoreRequestServiceFactory implements Factory<IgnoreRequestService> {
    private final ServiceModule module;

    /**
     * Held as a Provider rather than an Api, so resolution waits until get() runs.
     */
    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideIgnoreRequestServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public IgnoreRequestService get() {
        // A null from the module ends here with a NullPointerException carrying the message below,
        // so callers of get() never receive null.
        return Preconditions.checkNotNull(
                module.provideIgnoreRequestService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IgnoreRequestService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideIgnoreRequestServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideIgnoreRequestService(Api)}.
     */
    public static IgnoreRequestService proxyProvideIgnoreRequestService(ServiceModule instance, Api api) {
        return instance.provideIgnoreRequestService(api);
    }
}
