/*
 * Lists the actions the forecast detail component accepts: first load, pull-to-refresh, and a sort
 * request that names the tapped column.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.RtoForecastColumnsUI

sealed interface RTOForecastDetailUIIntent : UiIntent {
    data object Init : RTOForecastDetailUIIntent
    data object PullToRefresh : RTOForecastDetailUIIntent
    data class Sorting(val column: RtoForecastColumnsUI) : RTOForecastDetailUIIntent
}
