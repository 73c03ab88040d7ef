/*
 * Holds one employee's sales count and sales total; every field is nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model

data class PromoCategoryModel(
    val employeeName: String?,
    val employeeId: String?,
    val numSales: Int?,
    val sumSales: Double?

)
