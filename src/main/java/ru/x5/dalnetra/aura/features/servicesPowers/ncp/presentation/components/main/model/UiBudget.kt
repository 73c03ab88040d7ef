/*
 * Immutable display state for one budget row, filled by UiBudgetMapper. Its text fields are
 * already formatted, and null marks values the budget lacked.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.model

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiAutoOrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiBudgetCategory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType

data class UiBudget(
    val id: String,
    val title: String,
    val category: UiBudgetCategory,
    val remainder: String?,
    val hasNotification: Boolean,
    val orderType: UiOrderType,
    val periodState: UiAutoOrderPeriodState?,
    val isOrderAvailable: Boolean,
    val nextPeriodStartAt: String?,
)
