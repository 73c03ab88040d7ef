/*
 * Holds the whole meat detail screen state. Header and table start as Loading, filters start at
 * their defaults, and pull-refresh and orientation unlock both start off.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class MeatDetailState(
    val headerState: MeatHeaderState = MeatHeaderState.Loading,
    val tableState: MeatTableState = MeatTableState.Loading,
    val filterState: MeatFilterState = MeatFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
