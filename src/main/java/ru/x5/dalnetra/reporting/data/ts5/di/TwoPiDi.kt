/*
 * Registers Koin singletons for two repository and API pairs. Each repository is built from its
 * API and the shared CurrentStoreProvider, and each API from AppConfig and the HttpClient
 * registered under the name UnaHttpPrivateApiClient.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.api.TwoPiTableApi
import ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.api.TwoPiTableApiImpl
import ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.repository.TwoPiTableRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.api.TwoPiTS5Api
import ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.api.TwoPiTS5ApiImpl
import ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.repository.TwoPiTS5RepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.repository.TwoPiTableRepository
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.repository.TwoPiTS5Repository

val twoPiDataModule = module {
    // Repositories are declared before their APIs, but Koin resolves get() only when a single is
    // first requested, so this order does not matter.
    single<TwoPiTS5Repository> { 
        TwoPiTS5RepositoryImpl(get<TwoPiTS5Api>(), get<CurrentStoreProvider>()) 
    }
    single<TwoPiTS5Api> {
        // The qualifier must exactly match a registered HttpClient name, or Koin fails when this
        // single is first created.
        TwoPiTS5ApiImpl(get<HttpClient>(named("UnaHttpPrivateApiClient")), get<AppConfig>())
    }
    single<TwoPiTableRepository> { 
        TwoPiTableRepositoryImpl(get<TwoPiTableApi>(), get<CurrentStoreProvider>()) 
    }
    single<TwoPiTableApi> {
        TwoPiTableApiImpl(get<HttpClient>(named("UnaHttpPrivateApiClient")), get<AppConfig>())
    }
}
