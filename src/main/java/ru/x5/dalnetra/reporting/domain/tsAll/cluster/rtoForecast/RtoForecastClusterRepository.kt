/*
 * Contract for loading the cluster widget; isTsx is false when omitted.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast

interface RtoForecastClusterRepository {
    suspend fun getWidget(isTsx: Boolean = false): RtoForecastClusterDomain
}
