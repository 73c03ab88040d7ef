/*
 * Holds the detail screen state, with separate table and header states plus a pull-to-refresh
 * flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * With the defaults, a new state shows both sections loading and no refresh indicator.
 */
data class EbitdarForecastDetailState(
    val tableState: EbitdarForecastTableState = EbitdarForecastTableState.Loading,
    val headerState: EbitdarForecastHeaderState = EbitdarForecastHeaderState.Loading,
    val pullRefreshing: Boolean = false
) : UiState
