/*
 * Koin module that registers singleton wiring for two TS5 daily RTO data paths, the widget and the
 * detail table. Each repository takes its API from this module plus the shared
 * CurrentStoreProvider, and each API takes the named private HTTP client and AppConfig. Koin
 * resolves definitions lazily, so their order within the module does not matter.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.api.RtoDailyTS5TableApi
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.api.RtoDailyTS5TableApiImpl
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.repository.RtoDailyTS5TableRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.api.RtoDailyTS5Api
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.api.RtoDailyTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.widget.repository.RtoDailyTS5RepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.repository.RtoDailyTS5TableRepository
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.repository.RtoDailyTS5Repository

val rtoDailyTS5DataModule = module {
    single<RtoDailyTS5Repository> {
        // The type for get() is inferred from the rtoDailyApi parameter, which can match the
        // RtoDailyTS5Api singleton declared below.
        RtoDailyTS5RepositoryImpl(
            rtoDailyApi = get(),
            storeProvider = get<CurrentStoreProvider>(),
        )
    }

    single<RtoDailyTS5Api> {
        // The qualifier string must exactly match a registered HttpClient definition, or Koin
        // throws when this definition is first resolved.
        val client = get<HttpClient>(named("UnaHttpPrivateApiClient"))
        val appConfig = get<AppConfig>()
        RtoDailyTS5ApiImpl(
            backendHttpPrivateApiClient = client,
            appConfig = appConfig
        )
    }

    single<RtoDailyTS5TableRepository> {
        RtoDailyTS5TableRepositoryImpl(
            api = get(),
            storeProvider = get<CurrentStoreProvider>(),
        )
    }

    single<RtoDailyTS5TableApi> {
        // Same qualified client as the widget API, so both APIs share one HttpClient instance.
        val client = get<HttpClient>(named("UnaHttpPrivateApiClient"))
        val appConfig = get<AppConfig>()
        RtoDailyTS5TableApiImpl(
            backendHttpPrivateApiClient = client,
            appConfig = appConfig
        )
    }
}
