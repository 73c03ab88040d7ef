/*
 * Contract for fetching the cluster widget response inside a coroutine.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget

internal interface RtoForecastClusterApi {
    suspend fun getWidget(): RtoForecastClusterResponse
}
