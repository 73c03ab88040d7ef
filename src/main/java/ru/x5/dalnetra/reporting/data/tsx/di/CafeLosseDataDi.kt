/*
 * Registers the cafe losses widget and detail data layers as Koin singletons. Each repository is
 * built from its matching API client plus CurrentStoreProvider, and each API client is built from
 * the HTTP client registered under the "AuraHttpPrivateApiClient" qualifier.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.api.CafeLossesDetailApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.api.CafeLossesDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.repository.CafeLossesDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.api.CafeLossesApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.api.CafeLossesApiImpl
import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.repository.CafeLossesRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.repository.CafeLossesDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.repository.CafeLossesRepository

val cafeLossesDataModule: Module = module {
    // Bound to the domain interface, so consumers must request CafeLossesRepository; asking for
    // CafeLossesRepositoryImpl directly finds no definition.
    single<CafeLossesRepository> {
        CafeLossesRepositoryImpl(
            get<CafeLossesApi>(),
            get<CurrentStoreProvider>()
        )
    }

    // Declared after the repository that needs it, which works because Koin resolves get() lazily,
    // when the repository is first created.
    single<CafeLossesApi> {
        CafeLossesApiImpl(
            get(named("AuraHttpPrivateApiClient")),
        )
    }

    single<CafeLossesDetailRepository> {
        CafeLossesDetailRepositoryImpl(
            get<CafeLossesDetailApi>(),
            get<CurrentStoreProvider>()
        )
    }

    single<CafeLossesDetailApi> {
        CafeLossesDetailApiImpl(
            get(named("AuraHttpPrivateApiClient")),
        )
    }
}
