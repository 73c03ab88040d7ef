/*
 * Koin module that binds the cafe traffic repository and its API as singletons. The repository is
 * built from the API and the current store provider, while the API wraps the HTTP client named
 * "AuraHttpPrivateApiClient".
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.api.CafeTrafficApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.api.CafeTrafficApiImpl
import ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.repository.CafeTrafficRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.repository.CafeTrafficRepository

val cafeTrafficDataModule: Module = module {
    single<CafeTrafficRepository> {
        CafeTrafficRepositoryImpl(
            get<CafeTrafficApi>(),
            get<CurrentStoreProvider>(),
        )
    }
    // Both lookups in this module are by type, so exactly one definition of each type must be
    // registered.
    single<CafeTrafficApi> {
        CafeTrafficApiImpl(
            get(qualifier = named("AuraHttpPrivateApiClient"))
        )
    }
}
