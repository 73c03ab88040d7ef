/*
 * Holds the whole detail screen state: header and table each start in Loading, filters start at
 * their defaults, and the pull-refresh and orientation-unlock flags start false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class PoultryDetailState(
    val headerState: PoultryHeaderState = PoultryHeaderState.Loading,
    val tableState: PoultryTableState = PoultryTableState.Loading,
    val filterState: PoultryFilterState = PoultryFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
