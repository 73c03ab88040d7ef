/*
 * A category row whose four values are all preformatted display strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model

data class PromoCategoryUi(
    val employeeName: String,
    val employeeId: String,
    val numSales: String,
    val sumSales: String,
)
