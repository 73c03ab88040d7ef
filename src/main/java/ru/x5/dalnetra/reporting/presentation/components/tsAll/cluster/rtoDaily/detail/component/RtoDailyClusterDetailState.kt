/*
 * Holds the screen data: a refresh flag, the header and table states, which both start as Loading,
 * and the sort and paging settings. New filter states use the default page size of 30.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterSortModel

const val DEFAULT_PAGE_SIZE = 30

data class RtoDailyClusterDetailState(
    val isRefreshing: Boolean = false,
    val headerState: RtoDailyClusterHeaderState = RtoDailyClusterHeaderState.Loading,
    val tableState: RtoDailyClusterTableState = RtoDailyClusterTableState.Loading,
    val sortingState: RtoDailyClusterFilterState = RtoDailyClusterFilterState(),
) : UiState
