/*
 * Immutable screen state in which table and header start in Loading and filters start at their
 * defaults, while pullRefreshing is tracked apart from the table state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class ExpiredProductsDetailState(
    val tableState: ExpiredProductsTableState = ExpiredProductsTableState.Loading,
    val headerState: ExpiredProductsHeaderState = ExpiredProductsHeaderState.Loading,
    val filterState: ExpiredProductsFilterState = ExpiredProductsFilterState(),
    val pullRefreshing: Boolean = false,
) : UiState
