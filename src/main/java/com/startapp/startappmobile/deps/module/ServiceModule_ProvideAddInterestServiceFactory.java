/*
 * Hands out an AddInterestService on each get() by asking apiProvider for an Api and feeding it to
 * the module's provider method. A null result throws. create() is a static constructor shortcut;
 * the proxy invokes the module with a given Api and returns whatever it yields, unchecked.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.AddInterestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideAddInterestServiceFactory implements Factory<AddInterestService> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideAddInterestServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public AddInterestService get() {
        // The factory stores no result, so each call asks apiProvider and the module again; null
        // from the module raises NullPointerException with this text.
        return Preconditions.checkNotNull(
                module.provideAddInterestService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddInterestService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideAddInterestServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideAddInterestService(Api)}.
     */
    public static AddInterestService proxyProvideAddInterestService(ServiceModule instance, Api api) {
        return instance.provideAddInterestService(api);
    }
}
