/*
 * Yields an AcceptRequestService by pulling an Api from apiProvider at each get() and passing it
 * to the module's provider method, which must not return null. create() is the static way to build
 * the factory; the proxy calls the module with a caller-supplied Api and does no null check.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.AcceptRequestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideAcceptRequestServiceFactory implements Factory<AcceptRequestService> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideAcceptRequestServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public AcceptRequestService get() {
        // Each get() repeats the provider lookup and module call; a null service throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideAcceptRequestService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AcceptRequestService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideAcceptRequestServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideAcceptRequestService(Api)}.
     */
    public static AcceptRequestService proxyProvideAcceptRequestService(ServiceModule instance, Api api) {
        return instance.provideAcceptRequestService(api);
    }
}
