/*
 * Contract for fetching one store's goods-without-movement dashboard data by its sapCode.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.api

import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.model.GoodsWithoutMovementResponse

interface GoodsWithoutMovementApi {
    suspend fun getGoodsWithoutMovementResponse(sapCode: String): GoodsWithoutMovementResponse
}
