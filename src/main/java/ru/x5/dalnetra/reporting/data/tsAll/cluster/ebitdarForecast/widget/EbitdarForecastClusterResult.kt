/*
 * Serializable layer inside the response's result, holding a data payload that may be null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarForecast.widget

import kotlinx.serialization.Serializable

@Serializable
internal data class EbitdarForecastClusterResult (
    val data: EbitdarForecastClusterData?
)
