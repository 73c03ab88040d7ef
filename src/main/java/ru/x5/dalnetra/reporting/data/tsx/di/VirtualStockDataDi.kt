/*
 * Registers Koin singletons for the virtual stock widget and its detail screen. Each repository is
 * built from its own API plus the shared CurrentStoreProvider, and each API is built on the
 * HttpClient registered under the "UnaHttpPrivateApiClient" qualifier.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.api.VirtualStockDetailApi
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.api.VirtualStockDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.repository.VirtualStockDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.api.VirtualStockApi
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.api.VirtualStockApiImpl
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.repository.VirtualStockRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.repository.VirtualStockDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.repository.VirtualStockRepository

val virtualStockModule = module {
    // Declaring a repository before the API it needs is fine, because Koin runs each get() only
    // when the singleton is first requested.
    single<VirtualStockRepository> {
        VirtualStockRepositoryImpl(
            virtualStockApi = get<VirtualStockApi>(),
            storeProvider = get<CurrentStoreProvider>(),
        )
    }

    single<VirtualStockApi> {
        // The qualifier string must match the client's registration exactly; otherwise Koin fails
        // when this API is first resolved.
        val tsxHttpClient = get<HttpClient>(qualifier = named("UnaHttpPrivateApiClient"))
        VirtualStockApiImpl(
            backendHttpPrivateApiClient = tsxHttpClient,
        )
    }

    single<VirtualStockDetailRepository> {
        // Mirrors the widget pair: the detail repository gets the detail API, not the widget one.
        VirtualStockDetailRepositoryImpl(
            api = get<VirtualStockDetailApi>(),
            storeProvider = get<CurrentStoreProvider>(),
        )
    }
    single<VirtualStockDetailApi> {
        val tsxHttpClient = get<HttpClient>(qualifier = named("UnaHttpPrivateApiClient"))
        VirtualStockDetailApiImpl(
            backendHttpPrivateApiClient = tsxHttpClient,
        )
    }
}
