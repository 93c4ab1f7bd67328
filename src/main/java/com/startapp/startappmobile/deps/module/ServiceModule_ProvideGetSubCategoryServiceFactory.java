/*
 * Dagger factory for GetSubCategoryService: each get() first resolves an Api from apiProvider,
 * then passes it to ServiceModule.provideGetSubCategoryService and returns the result, throwing if
 * it is null. It stores nothing between calls, so each get() makes a new module call.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.GetSubCategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideGetSubCategoryServiceFactory implements Factory<GetSubCategoryService> {
    private final ServiceModule module;

    /**
     * Looked up on every get(), not once at construction, so the module sees whatever Api the
     * provider returns at that time.
     */
    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideGetSubCategoryServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public GetSubCategoryService get() {
        return Preconditions.checkNotNull(
                module.provideGetSubCategoryService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetSubCategoryService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideGetSubCategoryServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideGetSubCategoryService(Api)}.
     */
    public static GetSubCategoryService proxyProvideGetSubCategoryService(ServiceModule instance, Api api) {
        // Skips the null check that get() applies, so a null from the module passes straight
        // through.
        return instance.provideGetSubCategoryService(api);
    }
}
