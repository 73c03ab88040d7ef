/*
 * Immutable state of the losses detail screen. By default the table and header start as Loading,
 * filters take their own defaults, pull-to-refresh is off and orientation stays locked.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class LossesTSHDDetailState(
    val tableState: LossesTSHDTableState = LossesTSHDTableState.Loading,
    val headerState: LossesTSHDHeaderState = LossesTSHDHeaderState.Loading,
    val filterState: LossesTSHDFilterState = LossesTSHDFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
