/*
 * Dagger factory for UploadService: each get() resolves an Api from apiProvider, calls
 * ServiceModule.provideUploadService with it and returns the result after a non-null check. It
 * keeps no instance between calls.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.UploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideUploadServiceFactory implements Factory<UploadService> {
    private final ServiceModule module;

    /**
     * A Provider rather than an Api, so the Api is obtained lazily inside each get() call.
     */
    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideUploadServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public UploadService get() {
        return Preconditions.checkNotNull(
                module.provideUploadService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UploadService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideUploadServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideUploadService(Api)}.
     */
    public static UploadService proxyProvideUploadService(ServiceModule instance, Api api) {
        // Calls the module directly with the given Api and returns its result unchecked, null
        // included.
        return instance.provideUploadService(api);
    }
}
