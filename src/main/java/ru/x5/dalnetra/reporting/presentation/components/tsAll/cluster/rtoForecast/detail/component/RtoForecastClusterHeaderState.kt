/*
 * Models the header as exactly one of loading, error or content, so a when over it must handle all
 * three cases.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterDetailHeaderModel

sealed interface RtoForecastClusterHeaderState {
    data object Loading : RtoForecastClusterHeaderState

    data object Error : RtoForecastClusterHeaderState

    /**
     * Built with no arguments, Content holds a default-constructed header model.
     */
    data class Content(
        val data: RtoForecastClusterDetailHeaderModel = RtoForecastClusterDetailHeaderModel()
    ) : RtoForecastClusterHeaderState
}
