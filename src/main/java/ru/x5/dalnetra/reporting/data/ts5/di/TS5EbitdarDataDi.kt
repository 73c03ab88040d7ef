/*
 * Wires the TS5 EBITDAR data layer into Koin by binding five repository interfaces and five API
 * interfaces to their implementations as singletons. Each repository receives its matching API
 * plus one more dependency inferred from its constructor, and each API receives the privately
 * qualified HTTP client and the app config. Koin resolves singles lazily, so the order of
 * definitions here does not matter: each instance is built on its first request and then reused.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.api.EbitdarDetailTS5Api
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.api.EbitdarDetailTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.repository.EbitdarDetailTS5RepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexFact.OpexFactTS5Api
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexFact.OpexFactTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexFact.OpexFactTS5RepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexForecast.OpexForecastTS5Api
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexForecast.OpexForecastTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexForecast.OpexForecastTS5RepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetForecast.EbitdarForecastTS5Api
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetForecast.EbitdarForecastTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetForecast.EbitdarForecastTS5RepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetPrevious.EbitdarPreviousMonthTS5Api
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetPrevious.EbitdarPreviousMonthTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetPrevious.EbitdarPreviousMonthTS5RepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.repository.EbitdarDetailTS5Repository
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexFact.OpexFactTS5Repository
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexForecast.OpexForecastTS5Repository
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast.EbitdarForecastTS5Repository
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetPrevious.EbitdarPreviousMonthTS5Repository

/**
 * This module must be loaded into the Koin application, or every injection of these repositories
 * fails at resolution time.
 */
val ts5EbitdarDataModule: Module = module {

    // The untyped get() is resolved from the constructor parameter's type, so some loaded module
    // must define that type.
    single<EbitdarForecastTS5Repository> {
        EbitdarForecastTS5RepositoryImpl(
            get<EbitdarForecastTS5Api>(),
            get(),
        )
    }

    // The qualifier string must exactly match the name under which an HttpClient is registered; a
    // mismatch surfaces only when this API is first resolved.
    single<EbitdarForecastTS5Api> {
        EbitdarForecastTS5ApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<AppConfig>(),
        )
    }

    single<OpexForecastTS5Repository> {
        OpexForecastTS5RepositoryImpl(
            get<OpexForecastTS5Api>(),
            get(),
        )
    }

    single<OpexForecastTS5Api> {
        OpexForecastTS5ApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<AppConfig>(),
        )
    }

    single<OpexFactTS5Repository> {
        OpexFactTS5RepositoryImpl(
            get<OpexFactTS5Api>(),
            get(),
        )
    }

    single<OpexFactTS5Api> {
        OpexFactTS5ApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<AppConfig>(),
        )
    }

    single<EbitdarPreviousMonthTS5Repository> {
        EbitdarPreviousMonthTS5RepositoryImpl(
            get<EbitdarPreviousMonthTS5Api>(),
            get(),
        )
    }

    single<EbitdarPreviousMonthTS5Api> {
        EbitdarPreviousMonthTS5ApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<AppConfig>(),
        )
    }

    // Binding to the interface type means consumers must request EbitdarDetailTS5Repository, not
    // the Impl class, to receive this instance.
    single<EbitdarDetailTS5Repository> {
        EbitdarDetailTS5RepositoryImpl(
            get<EbitdarDetailTS5Api>(),
            get(),
        )
    }

    // All five APIs take their client from the same named definition, so that definition's
    // configuration governs every request made here.
    single<EbitdarDetailTS5Api> {
        EbitdarDetailTS5ApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient")),
            get<AppConfig>(),
        )
    }
}
