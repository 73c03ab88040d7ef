/*
 * Registers a Koin module with two parallel singleton pairs, a widget repository and a detail
 * repository, each backed by its own API, and both repositories read the same shared
 * CurrentStoreProvider.
 */
package ru.x5.dalnetra.reporting.data.ts5.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.oos.detail.api.OosDetailApi
import ru.x5.dalnetra.reporting.data.ts5.oos.detail.api.OosDetailApiImpl
import ru.x5.dalnetra.reporting.data.ts5.oos.detail.repository.OosDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.ts5.oos.widget.api.OosApi
import ru.x5.dalnetra.reporting.data.ts5.oos.widget.api.OosApiImpl
import ru.x5.dalnetra.reporting.data.ts5.oos.widget.repository.OosRepositoryImpl
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.repository.OosDetailRepository
import ru.x5.dalnetra.reporting.domain.ts5.oos.widget.repository.OosRepository

val oosDataModule = module {

    single<OosRepository> {
        OosRepositoryImpl(get<OosApi>(), get<CurrentStoreProvider>())
    }
    single<OosApi> {
        // Both APIs take the client registered under this same qualifier, so a renamed qualifier
        // must change here, below, and where that client is defined.
        OosApiImpl(get(named("AuraHttpPrivateApiClient")))
    }

    single<OosDetailRepository> {
        OosDetailRepositoryImpl(get<OosDetailApi>(), get<CurrentStoreProvider>())
    }
    single<OosDetailApi> {
        OosDetailApiImpl(get(named("AuraHttpPrivateApiClient")))
    }
}
