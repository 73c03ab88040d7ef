/*
 * Holds the screen's UI model as four separate parts, so the header, table, filters and
 * pull-refresh flag can each be replaced with copy.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

const val DEFAULT_PAGE_SIZE = 30

/**
 * The defaults describe the first screen: header and table Loading, default filters, no refresh
 * indicator.
 */
data class LossesTS5ClusterDetailState(
    val headerState: LossesTS5ClusterHeaderState = LossesTS5ClusterHeaderState.Loading,
    val tableState: LossesTS5ClusterTableState = LossesTS5ClusterTableState.Loading,
    val filterState: LossesTS5ClusterFilterState = LossesTS5ClusterFilterState(),
    val pullRefreshing: Boolean = false,
) : UiState
