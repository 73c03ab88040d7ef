/*
 * Holds the display-ready state of the cashier speed widget. Every value is a preformatted string
 * except the deviation flag and the domain status color.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.model

import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedStatusColor

data class CashierSpeedWidgetUI(
    val weekNumber: String,
    val hasDeviations: Boolean,
    val worstCategory: String,
    val value: String,
    val deltaLastWeek: String,
    val deltaText: String,
    val statusColor: CashierSpeedStatusColor,
    val lastUpdated: String,
    val slowlyCashier: String,
)
