/*
 * Registers a preferences store of its own for logger intervals and a LoggerIntervalProvider
 * singleton built on that store.
 */
package ru.x5.una.providers.loggerInterval

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.preferences.AppPreferences
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.providers.loggerInterval.provider.LoggerIntervalProvider
import ru.x5.una.providers.loggerInterval.provider.LoggerIntervalProviderImpl

private const val LOGGER_INTERVAL_PREFS = "logger_interval_prefs"

val loggerIntervalProviderModule = module {
    // The named qualifier keeps this store apart from any unqualified AppPreferences binding; the
    // provider below must request the same name to receive it.
    single<AppPreferences>(named(LOGGER_INTERVAL_PREFS)) {
        PreferencesDataStoreImpl(context = get(), prefsName = LOGGER_INTERVAL_PREFS)
    }

    single<LoggerIntervalProvider> {
        LoggerIntervalProviderImpl(
            preferences = get(named(LOGGER_INTERVAL_PREFS))
        )
    }
}
