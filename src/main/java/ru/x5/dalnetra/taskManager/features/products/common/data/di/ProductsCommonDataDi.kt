/*
 * Registers a Koin module that builds the product-info API from the HTTP client qualified
 * "AuraHttpPrivateApiClient", then builds the repository from that API and StoreInfoStorage.
 */
package ru.x5.dalnetra.taskManager.features.products.common.data.di

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.products.common.data.api.ProductInfoApi
import ru.x5.dalnetra.taskManager.features.products.common.data.api.ProductInfoApiImpl
import ru.x5.dalnetra.taskManager.features.products.common.data.repository.ProductInfoRepositoryImpl
import ru.x5.dalnetra.taskManager.features.products.common.domain.repository.ProductInfoRepository

val productsCommonDataModule = module {
   // Each factory creates a fresh instance on every lookup, and bind makes it resolvable by its
   // interface type.
   factory {
        ProductInfoApiImpl(get(named("AuraHttpPrivateApiClient")))
    } bind ProductInfoApi::class

    factory {
        ProductInfoRepositoryImpl(get<ProductInfoApi>(), get<StoreInfoStorage>())
    } bind ProductInfoRepository::class
}
