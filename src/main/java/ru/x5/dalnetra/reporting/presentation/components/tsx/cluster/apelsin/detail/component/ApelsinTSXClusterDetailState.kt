/*
 * Holds the full UI state of the cluster detail screen: separate header and table states, the
 * filter settings, and pull-refresh and hideYtd flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Default page size, shared as the filter's pageSize default.
 */
const val DEFAULT_PAGE_SIZE = 30

data class ApelsinTSXClusterDetailState(
    val headerState: ApelsinTSXClusterHeaderState = ApelsinTSXClusterHeaderState.Loading,
    val tableState: ApelsinTSXClusterTableState = ApelsinTSXClusterTableState.Loading,

    val filterState: ApelsinTSXClusterFilterState = ApelsinTSXClusterFilterState(),

    val pullRefreshing: Boolean = false,
    val hideYtd: Boolean = false,
) : UiState
