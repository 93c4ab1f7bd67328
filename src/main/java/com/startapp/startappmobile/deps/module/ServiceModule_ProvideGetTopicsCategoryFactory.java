/*
 * Dagger factory that supplies GetTopicsCategory: get() asks apiProvider for an Api, hands it to
 * ServiceModule.provideGetTopicsCategory and returns that value after a non-null check. create
 * wraps the two inputs in a new factory.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.GetTopicsCategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideGetTopicsCategoryFactory implements Factory<GetTopicsCategory> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideGetTopicsCategoryFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        // Java assertions are off unless enabled, so these checks may not run, and a null module
        // would only surface when get() calls it.
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public GetTopicsCategory get() {
        return Preconditions.checkNotNull(
                module.provideGetTopicsCategory(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetTopicsCategory> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideGetTopicsCategoryFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideGetTopicsCategory(Api)}.
     */
    public static GetTopicsCategory proxyProvideGetTopicsCategory(ServiceModule instance, Api api) {
        // Unlike get(), returns the module's result without the non-null check.
        return instance.provideGetTopicsCategory(api);
    }
}
