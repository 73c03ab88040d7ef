/*
 * Registers the Koin singletons for the RTO forecast feature: each repository receives its API
 * through `get()`, and each API receives an HTTP client selected by a named qualifier. Koin
 * resolves dependencies by type when an instance is first requested. Because of that, the order of
 * `single` blocks inside the module does not matter.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.RtoForecastApi
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.RtoForecastApiImpl
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.RtoForecastRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.api.RtoForecastTSXApi
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.api.RtoForecastTSXApiImpl
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.repository.RtoForecastTSXDetailRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.RtoForecastRepository
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.repository.RtoForecastTSXDetailRepository

/**
 * Модуль Koin для DI data слоя фичи "Прогноз РТО".
 *
 * Что внутри:
 * - Репозиторий домен-слоя `RtoForecastRepository` -> [RtoForecastRepositoryImpl].
 * - API фичи -> [RtoForecastApiImpl] (HTTP клиент `UnaHttpPrivateApiClient`).
 * - Репозиторий детализации `RtoForecastTSXDetailRepository` -> [RtoForecastTSXDetailRepositoryImpl].
 * - API детализации -> [RtoForecastTSXApiImpl] (HTTP клиент `UnaHttpPrivateApiClient`).
 */
val rtoForecastDataModule = module {
    // The `get()` here resolves to the `RtoForecastApi` singleton declared below, so the
    // repository and any other consumers share one API instance.
    single<RtoForecastRepository> {
        RtoForecastRepositoryImpl(
            rtoForecastApi = get(),
        )
    }

    single<RtoForecastApi> {
        // The qualifier string must exactly match the name under which the client was registered,
        // or resolution fails at runtime.
        val client: HttpClient = get(named("UnaHttpPrivateApiClient"))
        // `CurrentStoreProvider` has no binding in this module, so it must be supplied by another
        // loaded module.
        val store: CurrentStoreProvider = get()
        RtoForecastApiImpl(
            client,
            store
        )
    }

    // The store provider is given to the detail repository, not to its API. In the main feature it
    // goes to the API instead.
    single<RtoForecastTSXDetailRepository> {
        RtoForecastTSXDetailRepositoryImpl(
            api = get(),
            storeProvider = get(),
        )
    }

    single<RtoForecastTSXApi> {
        val client: HttpClient = get(named("UnaHttpPrivateApiClient"))
        RtoForecastTSXApiImpl(
            backendHttpPrivateApiClient = client,
        )
    }
}
