/*
 * Top-level serializable wrapper for the widget response; its result may be null, so callers must
 * handle a missing result.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget

import kotlinx.serialization.Serializable

@Serializable
data class RtoForecastClusterResponse(
    val result: RtoForecastClusterResult?
)
