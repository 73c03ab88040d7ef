/*
 * Holds one table row with every value already formatted as text, so the view can show it without
 * further conversion.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model

data class GoodsStockCategoryUi(
    val pluId: String,
    val pluNm: String,
    val ui2: String,
    val uomNm: String,
    val stockFactUomAmt: String,
    val lastSaleDt: String,
    val lastDeliveredDt: String,
    val lastDeliveredUomAmt: String,
    val salesAvg: String,
    val salesSum: String,
    val stockDays: String
)
