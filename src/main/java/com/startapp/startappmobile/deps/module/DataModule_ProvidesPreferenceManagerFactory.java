/*
 * Builds a PreferenceManager on demand: each get() pulls a Context from contextProvider and passes
 * it to the module's provider method, rejecting a null result. create() is the static way to build
 * the factory, and the proxy calls the module directly with a caller-supplied Context and no null
 * check.
 */
package com.startapp.startappmobile.deps.module;

import android.content.Context;

import com.startapp.startappmobile.data.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
public final class DataModule_ProvidesPreferenceManagerFactory implements Factory<PreferenceManager> {
    private final DataModule module;

    private final Provider<Context> contextProvider;

    public DataModule_ProvidesPreferenceManagerFactory(
            DataModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferenceManager get() {
        // No instance is cached here, so every call asks the module again; a null result throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providesPreferenceManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreferenceManager> create(
            DataModule module, Provider<Context> contextProvider) {
        return new DataModule_ProvidesPreferenceManagerFactory(module, contextProvider);
    }

    /**
     * Proxies {@link DataModule#providesPreferenceManager(Context)}.
     */
    public static PreferenceManager proxyProvidesPreferenceManager(DataModule instance, Context context) {
        return instance.providesPreferenceManager(context);
    }
}
