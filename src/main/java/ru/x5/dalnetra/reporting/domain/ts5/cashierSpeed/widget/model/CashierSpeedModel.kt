/*
 * Holds the cashier speed widget values. Every field except statusColor can be null, and
 * isEmptyWidget reads them to decide whether the widget is empty.
 */
package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model

import kotlinx.datetime.LocalDateTime

data class CashierSpeedModel(
    val weekNumber: Double?,
    val hasDeviations: Boolean?,
    val worstCategory: String?,
    val value: String?,
    val deltaLastWeek: String?,
    val deltaText: String?,
    val statusColor: CashierSpeedStatusColor,
    val lastUpdated: LocalDateTime?,
    val slowlyCashier: Double?,
)
