/*
 * Serializable outer envelope of the widget reply, whose result may be null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarForecast.widget

import kotlinx.serialization.Serializable

@Serializable
internal data class EbitdarForecastClusterResponse(
    val result : EbitdarForecastClusterResult?
)
