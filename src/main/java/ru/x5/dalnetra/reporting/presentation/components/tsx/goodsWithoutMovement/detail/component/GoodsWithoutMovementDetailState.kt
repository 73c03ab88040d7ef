/*
 * Immutable state of the whole detail screen. Table and header start in Loading, filters take
 * their defaults, the FRESH group is selected, and pull-refresh and orientation unlock are off, so
 * a state built with no arguments is the initial screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsGroup

data class GoodsWithoutMovementDetailState(
    val tableState: GoodsWithoutMovementTableState = GoodsWithoutMovementTableState.Loading,
    val headerState: GoodsWithoutMovementHeaderState = GoodsWithoutMovementHeaderState.Loading,
    val filterState: GoodsWithoutMovementFilterState = GoodsWithoutMovementFilterState(),
    val selectedGroup: GoodsGroup = GoodsGroup.FRESH,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
