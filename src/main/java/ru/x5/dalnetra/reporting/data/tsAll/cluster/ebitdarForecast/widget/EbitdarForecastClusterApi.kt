/*
 * Declares the suspending call that fetches the EBITDAR forecast widget for a cluster.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarForecast.widget

internal interface EbitdarForecastClusterApi {

    /** Get EbitdarForecast Widget */
    suspend fun getWidget(): EbitdarForecastClusterResponse
}
