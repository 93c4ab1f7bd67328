/*
 * Dagger factory that supplies UpdateLocationService through
 * ServiceModule.provideUpdateLocationervice: get() pulls an Api from apiProvider, passes it in and
 * returns the result if non-null. The factory holds only the module and the provider, so every
 * get() repeats the lookup and the module call.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.UpdateLocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideUpdateLocationerviceFactory implements Factory<UpdateLocationService> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideUpdateLocationerviceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public UpdateLocationService get() {
        // checkNotNull turns a null result into a NullPointerException with this message rather
        // than returning it.
        return Preconditions.checkNotNull(
                module.provideUpdateLocationervice(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UpdateLocationService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideUpdateLocationerviceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideUpdateLocationervice(Api)}.
     */
    public static UpdateLocationService proxyProvideUpdateLocationervice(ServiceModule instance, Api api) {
        // Same module call as get(), but with a caller-supplied Api and no null check.
        return instance.provideUpdateLocationervice(api);
    }
}
