/*
 * Whole screen state: the header and table start as Loading, no sort is chosen, and pull-refresh
 * is off.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class LossesMonthDetailState(
    val headerState: LossesMonthHeaderState = LossesMonthHeaderState.Loading,
    val tableState: LossesMonthTableState = LossesMonthTableState.Loading,
    val filterState: LossesMonthFilterState = LossesMonthFilterState(),
    val pullRefreshing: Boolean = false
) : UiState
