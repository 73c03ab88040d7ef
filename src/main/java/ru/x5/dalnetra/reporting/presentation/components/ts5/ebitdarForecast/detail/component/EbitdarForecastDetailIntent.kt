/*
 * Lists the user actions the detail component accepts: toggle a row, retry, go back and
 * pull-to-refresh.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface EbitdarForecastDetailIntent : UiIntent {

    /**
     * One intent both expands and collapses a row; id picks the row.
     */
    data class OpenOrCloseRow(val id: String) : EbitdarForecastDetailIntent

    data object RetryClicked : EbitdarForecastDetailIntent

    data object BackClicked : EbitdarForecastDetailIntent

    data object PullToRefresh : EbitdarForecastDetailIntent
}
