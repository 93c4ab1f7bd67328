/*
 * Dagger factory for SearchpeopleByNameService: get() takes an Api from apiProvider, calls
 * ServiceModule.provideSearchpeopleByNameService with it and returns the result once checkNotNull
 * accepts it. create is a plain constructor call, and the static proxy offers the module call
 * without the provider or the check.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.SearchpeopleByNameService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideSearchpeopleByNameServiceFactory implements Factory<SearchpeopleByNameService> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideSearchpeopleByNameServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        // assert does nothing unless Java assertions are enabled, so a null here may go unnoticed
        // until get().
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public SearchpeopleByNameService get() {
        // The Api is fetched before the module call, so a provider failure stops get() first.
        return Preconditions.checkNotNull(
                module.provideSearchpeopleByNameService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchpeopleByNameService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideSearchpeopleByNameServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideSearchpeopleByNameService(Api)}.
     */
    public static SearchpeopleByNameService proxyProvideSearchpeopleByNameService(ServiceModule instance, Api api) {
        return instance.provideSearchpeopleByNameService(api);
    }
}
