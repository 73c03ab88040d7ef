/*
 * Holds the screen model that State wraps: the refresh flag, the header and table load states, and
 * the sort and paging state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * With the defaults, the screen starts not refreshing, with the header and the table both Loading.
 */
data class EbitdarPrevClusterDetailState(
    val isRefreshing: Boolean = false,
    val headerState: EbitdarPrevClusterHeaderState = EbitdarPrevClusterHeaderState.Loading,
    val tableState: EbitdarPrevClusterTableState = EbitdarPrevClusterTableState.Loading,
    val sortingState: EbitdarPrevClusterFilterState = EbitdarPrevClusterFilterState()
) : UiState
