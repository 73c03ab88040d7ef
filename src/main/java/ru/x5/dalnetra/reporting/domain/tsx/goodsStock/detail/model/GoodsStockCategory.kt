/*
 * One row of goods-stock detail data; every field is nullable, so consumers must handle absent
 * ids, names, dates and amounts.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model

import kotlinx.datetime.LocalDate

data class GoodsStockCategory(
    val pluId: String?,
    val pluNm: String?,
    val ui2: String?,
    val uomNm: String?,
    val stockFactUomAmt: Int?,
    val lastSaleDt: LocalDate?,
    val lastDeliveredDt: LocalDate?,
    val lastDeliveredUomAmt: Int?,
    val salesAvg: Int?,
    val salesSum: Int?,
    val stockDays: Int?
)
