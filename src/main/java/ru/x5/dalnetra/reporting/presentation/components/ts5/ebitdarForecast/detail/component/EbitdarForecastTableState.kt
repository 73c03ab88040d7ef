/*
 * Lists the states of the forecast table: loading, error, empty, or content holding category rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.model.EbitdarForecastCategoryUi

sealed interface EbitdarForecastTableState {

    /**
     * Empty is a separate case from Content with an empty items list.
     */
    data object Empty : EbitdarForecastTableState

    data object Loading : EbitdarForecastTableState

    data object Error : EbitdarForecastTableState

    data class Content(
        val items: List<EbitdarForecastCategoryUi>
    ) : EbitdarForecastTableState
}
