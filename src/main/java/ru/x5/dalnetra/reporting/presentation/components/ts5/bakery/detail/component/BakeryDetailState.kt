/*
 * Whole state of the bakery detail view: header and table start as Loading, with default filters,
 * no refresh running and orientation locked.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class BakeryDetailState(
    val headerState: BakeryHeaderState = BakeryHeaderState.Loading,
    val tableState: BakeryTableState = BakeryTableState.Loading,
    val sort : BakeryFilterState = BakeryFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false
) : UiState
