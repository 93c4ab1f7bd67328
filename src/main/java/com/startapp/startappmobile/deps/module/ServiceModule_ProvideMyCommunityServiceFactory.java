/*
 * Dagger factory producing MyCommunityService from ServiceModule: each get() obtains an Api from
 * apiProvider, passes it to provideMyCommunityService, then checks that the result is non-null
 * before returning it. Nothing is cached here, so repeated get() calls repeat the module call.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.MyCommunityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideMyCommunityServiceFactory implements Factory<MyCommunityService> {
    private final ServiceModule module;

    /**
     * Resolved on every get(); the factory never keeps the Api it received.
     */
    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideMyCommunityServiceFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public MyCommunityService get() {
        // On a null result this throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideMyCommunityService(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyCommunityService> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideMyCommunityServiceFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideMyCommunityService(Api)}.
     */
    public static MyCommunityService proxyProvideMyCommunityService(ServiceModule instance, Api api) {
        return instance.provideMyCommunityService(api);
    }
}
