/*
 * UI sort state: column, direction, and an optional week that toSortOrder also requires to match.
 * All defaults give DEFAULT for both field and direction.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class CashierSpeedDetailSortUI(
    val field: CashierSpeedDetailOrderFieldUI = CashierSpeedDetailOrderFieldUI.DEFAULT,
    val direction: UISortOrder = UISortOrder.DEFAULT,
    val week: String? = null
)
