/*
 * Serializable layer between the response and its data payload, which may also be null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget

import kotlinx.serialization.Serializable

@Serializable
data class RtoForecastClusterResult(val data: RtoForecastClusterData?)
