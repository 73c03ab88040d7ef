/*
 * Declares a suspending source that supplies one GoodsStock value.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.model.GoodsStock

interface GoodsStockRepository {
    suspend fun getGoodsStock(): GoodsStock
}
