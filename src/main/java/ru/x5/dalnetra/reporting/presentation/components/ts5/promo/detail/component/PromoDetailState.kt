/*
 * Whole promo detail screen state in one value: table and header both start as Loading, filters
 * take their defaults, no row is expanded and pull-refresh is off.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class PromoDetailState(
    val tableState: PromoTableState = PromoTableState.Loading,
    val headerState: PromoHeaderState = PromoHeaderState.Loading,
    val filterState: PromoFilterState = PromoFilterState(),
    val expandedRows: Map<String, ExpandedRowState> = emptyMap(),
    val pullRefreshing: Boolean = false
) : UiState
