/*
 * Registers the goods-stock widget and detail data layers in Koin, binding each domain repository
 * interface to an implementation that reads through its own API class, which in turn uses a shared
 * qualified HTTP client.
 */
package ru.x5.dalnetra.reporting.data.tsx.di

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.api.GoodsStockDetailApi
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.api.GoodsStockDetailApiImpl
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.repository.GoodsStockDetailRepositoryImpl
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.api.GoodsStockApi
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.api.GoodsStockApiImpl
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.repository.GoodsStockRepositoryImpl
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.repository.GoodsStockDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.repository.GoodsStockRepository

val goodsStockDataModule = module {
    // Declared before its API, which works because Koin resolves get lazily when the repository is
    // first requested; single keeps one instance per container.
    single<GoodsStockRepository> {
        GoodsStockRepositoryImpl(
            goodsStockApi = get<GoodsStockApi>(),
            storeProvider = get<CurrentStoreProvider>()
        )
    }
    single<GoodsStockApi> {
        GoodsStockApiImpl(
            backendHttpPrivateApiClient = get<HttpClient>(named("UnaHttpPrivateApiClient"))
        )
    }
    single<GoodsStockDetailRepository> {
        GoodsStockDetailRepositoryImpl(
            goodsStockDetailApi = get<GoodsStockDetailApi>(),
            storeProvider = get<CurrentStoreProvider>()
        )
    }
    single<GoodsStockDetailApi> {
        GoodsStockDetailApiImpl(
            backendHttpPrivateApiClient = get<HttpClient>(named("UnaHttpPrivateApiClient"))
        )
    }
}
