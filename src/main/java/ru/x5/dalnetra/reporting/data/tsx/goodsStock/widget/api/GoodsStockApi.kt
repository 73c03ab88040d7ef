/*
 * Declares a suspending fetch of the goods stock entries for one store code.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.api

import ru.x5.dalnetra.reporting.data.tsx.goodsStock.widget.model.GoodsStockResponse

interface GoodsStockApi {

    suspend fun getGoodsStockResponse(sapCode: String): List<GoodsStockResponse>
}
