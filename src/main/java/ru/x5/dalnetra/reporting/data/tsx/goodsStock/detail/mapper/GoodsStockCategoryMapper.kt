/*
 * Converts one stock row from the network model into the domain model. Text and dates are copied
 * as they are, and each numeric measure is rounded to an Int; a null measure stays null instead of
 * becoming zero.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.mapper

import kotlin.math.roundToInt
import ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.model.GoodsStockCategoryResponse
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockCategory

internal object GoodsStockCategoryMapper : (GoodsStockCategoryResponse) -> GoodsStockCategory {
    /**
     * roundToInt rounds halves up, so 2.5 gives 3 and -2.5 gives -2; a NaN value throws, and
     * values outside the Int range clamp to the Int bounds.
     */
    override fun invoke(response: GoodsStockCategoryResponse): GoodsStockCategory =
        GoodsStockCategory(
            pluId = response.pluId,
            pluNm = response.pluNm,
            ui2 = response.ui2,
            uomNm = response.uomNm,
            stockFactUomAmt = response.stockFactUomAmt?.roundToInt(),
            lastSaleDt = response.lastSaleDt,
            lastDeliveredDt = response.lastDeliveredDt,
            lastDeliveredUomAmt = response.lastDeliveredUomAmt?.roundToInt(),
            salesAvg = response.salesAvg?.roundToInt(),
            salesSum = response.salesSum?.roundToInt(),
            stockDays = response.stockDays?.roundToInt()
        )
}
