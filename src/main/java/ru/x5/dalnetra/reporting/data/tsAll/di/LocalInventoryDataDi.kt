/*
 * Wires two inventory features into Koin as singletons, the widget and the detail view. Each
 * feature gets a repository bound to its domain interface and an API implementation built on the
 * same named private HTTP client.
 */
package ru.x5.dalnetra.reporting.data.tsAll.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.api.LocalInventoryDetailApi
import ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.api.LocalInventoryDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.repository.LocalInventoryDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.api.LocalInventoryApi
import ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.api.LocalInventoryApiImpl
import ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.repository.LocalInventoryRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.repository.LocalInventoryDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.repository.LocalInventoryRepository

val localInventoryDataModule = module {
    // Koin resolves both constructor arguments by type when the repository is first requested.
    // Each type must be registered in some loaded module, or resolution throws at that point.
    single<LocalInventoryRepository> { LocalInventoryRepositoryImpl(get(), get()) }
    single<LocalInventoryApi> { LocalInventoryApiImpl(get<HttpClient>(named("UnaHttpPrivateApiClient"))) }

    single<LocalInventoryDetailRepository> { LocalInventoryDetailRepositoryImpl(get(), get()) }
    // This resolves the same qualified client definition as the widget API, so a change to that
    // binding affects both APIs.
    single<LocalInventoryDetailApi> { LocalInventoryDetailApiImpl(get<HttpClient>(named("UnaHttpPrivateApiClient"))) }
}
