/*
 * Obtains a GetRegional on each get() by fetching an Api from apiProvider and handing it to the
 * module's provider method, which must return non-null. create() builds the factory through a
 * static call; the proxy passes a caller's Api straight to the module with no null check.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.GetRegional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideGetRegionalFactory implements Factory<GetRegional> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideGetRegionalFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public GetRegional get() {
        // Every call re-queries apiProvider and the module; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGetRegional(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetRegional> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideGetRegionalFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideGetRegional(Api)}.
     */
    public static GetRegional proxyProvideGetRegional(ServiceModule instance, Api api) {
        return instance.provideGetRegional(api);
    }
}
