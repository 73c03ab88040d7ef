/*
 * Groups the screen's state: a refresh flag, header and table sections that load separately, and
 * sort and paging settings. By default both sections start in Loading.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class RtoForecastClusterDetailState(
    val isRefreshing: Boolean = false,
    val headerState: RtoForecastClusterHeaderState = RtoForecastClusterHeaderState.Loading,
    val tableState: RtoForecastClusterTableState = RtoForecastClusterTableState.Loading,
    val sortingState: RtoForecastClusterFilterState = RtoForecastClusterFilterState()
) : UiState
