/*
 * Screen state in which table and header each start as Loading, with pull-to-refresh progress kept
 * in its own flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class EbitdarPreviousMonthDetailState(
    val tableState: EbitdarPreviousMonthTableState = EbitdarPreviousMonthTableState.Loading,
    val headerState: EbitdarPreviousMonthHeaderState = EbitdarPreviousMonthHeaderState.Loading,
    val pullRefreshing: Boolean = false,
) : UiState
