/*
 * Combines independent table and header states, both starting as Loading, with a pull-refresh flag
 * starting false.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class TwoPiDetailState(
    val tableState: TwoPiTableState = TwoPiTableState.Loading,
    val headerState: TwoPiHeaderState = TwoPiHeaderState.Loading,
    val pullRefreshing: Boolean = false,
) : UiState
