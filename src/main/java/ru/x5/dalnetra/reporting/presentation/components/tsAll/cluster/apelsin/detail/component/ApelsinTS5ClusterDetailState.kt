/*
 * Holds the cluster detail screen model. By default the header and table are Loading, the filter
 * is at its default, and pull-refresh is off.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class ApelsinTS5ClusterDetailState(
    val headerState: ApelsinTS5ClusterHeaderState = ApelsinTS5ClusterHeaderState.Loading,
    val tableState: ApelsinTS5ClusterTableState = ApelsinTS5ClusterTableState.Loading,
    val filterState: ApelsinTS5ClusterFilterState = ApelsinTS5ClusterFilterState(),
    val pullRefreshing: Boolean = false,
) : UiState
