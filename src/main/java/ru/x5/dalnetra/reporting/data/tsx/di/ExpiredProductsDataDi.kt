/*
 * Registers Koin singletons for the expired-products widget and detail data layers. Each
 * repository is built from its own API and a CurrentStoreProvider, and each API wraps the HTTP
 * client registered under the name "UnaHttpPrivateApiClient". Koin resolves these definitions
 * lazily, so their order here does not matter.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.api.ExpiredProductsDetailApi
import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.api.ExpiredProductsDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.repository.ExpiredProductsDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.api.ExpiredProductsApi
import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.api.ExpiredProductsApiImpl
import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.repository.ExpiredProductsRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.repository.ExpiredProductsDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.repository.ExpiredProductsRepository

val expiredProductsDataModule = module {

    // The repository is bound to its domain interface, so callers depend only on
    // ExpiredProductsRepository. If no API or CurrentStoreProvider definition is available, Koin
    // fails on first injection.
    single<ExpiredProductsRepository> {
        ExpiredProductsRepositoryImpl(
            get<ExpiredProductsApi>(),
            get<CurrentStoreProvider>()
        )
    }

    single<ExpiredProductsApi> {
        // The name qualifier must match the client's registered name exactly, or the lookup fails.
        val client = get<HttpClient>(qualifier = named("UnaHttpPrivateApiClient"))
        ExpiredProductsApiImpl(client)
    }

    single<ExpiredProductsDetailRepository> {
        ExpiredProductsDetailRepositoryImpl(
            get<ExpiredProductsDetailApi>(),
            get<CurrentStoreProvider>()
        )
    }

    single<ExpiredProductsDetailApi> {
        val client = get<HttpClient>(qualifier = named("UnaHttpPrivateApiClient"))
        ExpiredProductsDetailApiImpl(client)
    }
}
