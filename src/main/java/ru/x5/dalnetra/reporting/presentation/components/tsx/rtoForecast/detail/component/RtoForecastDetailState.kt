/*
 * Holds the whole forecast detail screen state as one immutable value that joins the widget, table
 * and sort sub-states with a period and two flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.PeriodSelection
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper.toPeriodString

/**
 * The defaults describe a first load: both sections loading, no sort chosen, and yesterday as the
 * selected period string.
 */
data class RtoForecastDetailState(
    val widgetState: RtoForecastWidgetUIState = RtoForecastWidgetUIState.Loading,
    val tableState: RtoForecastTableUIState = RtoForecastTableUIState.Loading,
    val sortState: RtoForecastSortState = RtoForecastSortState(),
    val selectedPeriod: String = PeriodSelection.YESTERDAY.toPeriodString(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
