/*
 * Suspending TSX source of the widget response, called by the repository when its flag is true.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget

internal interface RtoForecastClusterTsxApi {
    suspend fun getWidget(): RtoForecastClusterResponse
}
