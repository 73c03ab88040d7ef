/*
 * Gathers what the detail screen renders: header, table and filter sub-states plus pull-refresh
 * and orientation flags. The defaults give the first screen, with both sections Loading.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class ServiceSpeedDetailState(
    val headerState: ServiceSpeedDetailHeaderState = ServiceSpeedDetailHeaderState.Loading,
    val tableState: ServiceSpeedDetailTableState = ServiceSpeedDetailTableState.Loading,
    val filterState: ServiceSpeedDetailFilterState = ServiceSpeedDetailFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false
) : UiState
