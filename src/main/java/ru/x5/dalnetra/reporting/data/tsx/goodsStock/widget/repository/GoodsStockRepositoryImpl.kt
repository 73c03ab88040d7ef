/*
 * Loads the goods stock widget data for the current store by taking its SAP code, requesting the
 * stock response from the API with it, and passing that response through GoodsStockMapper to get
 * the domain GoodsStock.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.api.GoodsStockApi
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.mapper.GoodsStockMapper
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.model.GoodsStock
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.repository.GoodsStockRepository

class GoodsStockRepositoryImpl(
    private val goodsStockApi: GoodsStockApi,
    private val storeProvider: CurrentStoreProvider,
) : GoodsStockRepository {

    override suspend fun getGoodsStock(): GoodsStock {
        // The SAP code is turned into text because the API call takes the store code as a String.
        val storeCode = storeProvider.getCurrentSapCode().toString()
        val response = goodsStockApi.getGoodsStockResponse(storeCode)
        return GoodsStockMapper(response)
    }
}
