/*
 * Gives out a GetSkillFromDB on every get() by taking an Api from apiProvider and passing it to
 * the module's provider method, with null results turned into an exception. create() is the static
 * factory builder; the proxy calls the module with a provided Api and skips the null check.
 */
package com.startapp.startappmobile.deps.module;

import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.services.GetSkillFromDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class ServiceModule_ProvideGetSkillFromDBFactory implements Factory<GetSkillFromDB> {
    private final ServiceModule module;

    private final Provider<Api> apiProvider;

    public ServiceModule_ProvideGetSkillFromDBFactory(
            ServiceModule module,
            Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public GetSkillFromDB get() {
        // Each call re-fetches the Api and re-invokes the module; a null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGetSkillFromDB(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetSkillFromDB> create(
            ServiceModule module,
            Provider<Api> apiProvider) {
        return new ServiceModule_ProvideGetSkillFromDBFactory(module, apiProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideGetSkillFromDB(Api)}.
     */
    public static GetSkillFromDB proxyProvideGetSkillFromDB(ServiceModule instance, Api api) {
        return instance.provideGetSkillFromDB(api);
    }
}
