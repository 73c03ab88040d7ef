/*
 * Pairs a sort field name with an optional sort direction.
 */
package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.model

data class CashierSpeedSortData(
    val field: String,
    val direction: String?,
)
