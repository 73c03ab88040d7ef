/*
 * Turns domain stock rows into display rows in which every field is a String. Each scalar field
 * goes through the imported toUi helper. The two date fields go through toUiNumericDate instead.
 * The list extension applies the single-item mapper to each element.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiNumericDate
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockCategory
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockCategoryUi

/**
 * Reads each property through with(item), so inside the block the bare names belong to the domain
 * item. The resulting object has no link back to the domain instance.
 */
internal fun mapToCategoryUi(item: GoodsStockCategory): GoodsStockCategoryUi {
    return with(item) {
        GoodsStockCategoryUi(
            pluId = pluId.toUi(),
            pluNm = pluNm.toUi(),
            ui2 = ui2.toUi(),
            uomNm = uomNm.toUi(),
            stockFactUomAmt = stockFactUomAmt.toUi(),
            lastSaleDt = lastSaleDt.toUiNumericDate(),
            lastDeliveredDt = lastDeliveredDt.toUiNumericDate(),
            lastDeliveredUomAmt = lastDeliveredUomAmt.toUi(),
            salesAvg = salesAvg.toUi(),
            salesSum = salesSum.toUi(),
            stockDays = stockDays.toUi()
        )
    }
}

/**
 * Keeps the order and size of the input, so an empty list gives an empty list.
 */
internal fun List<GoodsStockCategory>.toUi(): List<GoodsStockCategoryUi> {
    return map { mapToCategoryUi(it) }
}
