/*
 * Models the four forecast table states, where only Content carries rows, a next-page URL and
 * paging flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXDetailTableModel

sealed class RtoForecastTableUIState {
    object Loading : RtoForecastTableUIState()

    object Error : RtoForecastTableUIState()

    /**
     * Empty is its own state, separate from a Content whose item list is empty, which the Content
     * defaults also allow.
     */
    object Empty : RtoForecastTableUIState()

    data class Content(
        val items: List<RtoForecastTSXDetailTableModel> = emptyList(),
        val nextUrl: String? = null,
        val isAppending: Boolean = false,
        val endReached: Boolean = false,
    ) : RtoForecastTableUIState()
}
