/*
 * Registers a Koin module with one environment preferences store, built from the app Context, and
 * one EnvironmentProvider singleton that receives that same store through a named qualifier.
 */
package ru.x5.una.providers.environment

import android.content.Context
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.preferences.AppPreferences
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.providers.environment.provider.EnvironmentProvider
import ru.x5.una.providers.environment.provider.EnvironmentProviderImpl

/**
 * This value is both the Koin qualifier and the preferences file name, which keeps the two tied
 * together.
 */
private const val ENVIRONMENT_PREFS = "pref_environment"

val environmentProviderModule = module {
    single<AppPreferences>(named(ENVIRONMENT_PREFS)) {
        PreferencesDataStoreImpl(context = get<Context>(), prefsName = ENVIRONMENT_PREFS)
    }
    // Resolving with the same qualifier injects the environment store rather than an unqualified
    // AppPreferences binding.
    single<EnvironmentProvider> { EnvironmentProviderImpl(preferences = get(named(ENVIRONMENT_PREFS))) }
}
