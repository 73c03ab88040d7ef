/*
 * Holds the SRTO detail screen state as an immutable data class. A default instance has the table
 * and header loading, an empty date filter and both flags false.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class SrtoDetailState(
    val tableState: SrtoTableState = SrtoTableState.Loading,
    val headerState: SrtoHeaderState = SrtoHeaderState.Loading,
    val filterState: SrtoDateTableState = SrtoDateTableState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
