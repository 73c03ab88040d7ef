/*
 * Holds one item's plu, name, sales count and total, all nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model

data class PromoEmployeeItemModel(
    val plu: String?,
    val name: String?,
    val numSales: Int?,
    val sumSales: Double?
)
