/*
 * Registers a Koin module that wires the products data layer: two API implementations and two
 * repositories, each bound to its interface. Every binding is a factory, so each lookup builds a
 * new instance. The repositories get their API from this same module, and the products repository
 * also gets ItemPhotosDao. The HttpClients and the DAO must already be defined elsewhere in the
 * Koin graph.
 */
package ru.x5.dalnetra.aura.common.features.products.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.database.dao.ItemPhotosDao
import ru.x5.dalnetra.aura.common.features.products.data.api.BarcodeApi
import ru.x5.dalnetra.aura.common.features.products.data.api.BarcodeApiImpl
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApiImpl
import ru.x5.dalnetra.aura.common.features.products.data.repository.BarcodeTypeRepositoryImpl
import ru.x5.dalnetra.aura.common.features.products.data.repository.ProductsCommonRepositoryImpl
import ru.x5.dalnetra.aura.common.features.products.domain.repository.BarcodeTypeRepository
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository

@Deprecated("")
val productsCommonDataModule = module {
    // The qualifier strings must match the names the HttpClients were declared under. A mismatch
    // only fails when this factory is first resolved.
    factory { ProductApiImpl(get<HttpClient>(named("GkHttpPrivateApiClient")), get<HttpClient>(named("UnaHttpPrivateApiClient"))) } bind ProductApi::class
    factory { ProductsCommonRepositoryImpl(get<ProductApi>(), get<ItemPhotosDao>()) } bind ProductsCommonRepository::class
    factory { BarcodeApiImpl(get<HttpClient>(named("GkHttpPrivateApiClient"))) } bind BarcodeApi::class
    factory { BarcodeTypeRepositoryImpl(get<BarcodeApi>()) } bind BarcodeTypeRepository::class
}
