/*
 * Lists the states of the header section: loading, error, or content that holds prepared header UI
 * data. It is held apart from the table state, so each can show its own status.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.model.EbitdarForecastHeaderUi

sealed interface EbitdarForecastHeaderState {

    data object Error : EbitdarForecastHeaderState

    data class Content(val data: EbitdarForecastHeaderUi) : EbitdarForecastHeaderState

    data object Loading : EbitdarForecastHeaderState
}
