/*
 * Models the forecast widget as loading, failed or showing data, and unlike the table it has no
 * empty state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXDetailWidgetUIData

sealed class RtoForecastWidgetUIState {
    object Loading : RtoForecastWidgetUIState()

    object Error : RtoForecastWidgetUIState()

    /**
     * Content has no default for its data, so it cannot be built without a value.
     */
    data class Content(
        val data: RtoForecastTSXDetailWidgetUIData,
    ) : RtoForecastWidgetUIState()
}
