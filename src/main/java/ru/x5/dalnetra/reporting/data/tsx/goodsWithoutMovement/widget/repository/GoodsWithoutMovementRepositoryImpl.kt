/*
 * Gets the goods-without-movement widget data for the current store. The store's SAP code from
 * CurrentStoreProvider is passed as text to GoodsWithoutMovementApi, and the raw response is
 * turned into the domain GoodsWithoutMovement by GoodsWithoutMovementMapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.api.GoodsWithoutMovementApi
import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.mapper.GoodsWithoutMovementMapper
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.model.GoodsWithoutMovement
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.repository.GoodsWithoutMovementRepository

internal class GoodsWithoutMovementRepositoryImpl(
    private val goodsWithoutMovementApi: GoodsWithoutMovementApi,
    private val storeProvider: CurrentStoreProvider,
) : GoodsWithoutMovementRepository {

    override suspend fun getGoodsWithoutMovement(): GoodsWithoutMovement {
        // The API takes the store code as a string, so the provider's value is converted with
        // toString before the request.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        // Errors from the API call are not caught here and reach the caller of this suspend
        // function.
        return goodsWithoutMovementApi.getGoodsWithoutMovementResponse(sapCode).let { response ->
            GoodsWithoutMovementMapper(response)
        }
    }
}
