/*
 * Koin module that wires the logger: it creates the API from the container's Retrofit and passes
 * the resolved providers to ManufactureLoggerImpl.
 */
package ru.x5.mrm.manufactureLogger

import org.koin.core.module.Module
import org.koin.dsl.module

import retrofit2.Retrofit

import ru.x5.mrm.analytics.SentryAnalytics
import ru.x5.mrm.core.provider.error.ErrorMessageProvider
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.manufactureLogger.api.ManufactureLoggerApi

val manufactureLoggerDI: Module = module {
    factory { get<Retrofit>().create(ManufactureLoggerApi::class.java) }
    // Registered as a factory, so every injection gets a new ManufactureLoggerImpl with its own
    // coroutine scope.
    factory<ManufactureLogger> {
        ManufactureLoggerImpl(
            get<ProfileDao>(),
            get<UserProvider>(),
            get<StoreProvider>(),
            get<ErrorMessageProvider>(),
            get<SentryAnalytics>(),
            get<ManufactureLoggerApi>()
        )
    }
}
