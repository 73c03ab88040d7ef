/*
 * Declares a suspending source that returns one EbitdarForecastClusterDomain on each call.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarForecast

interface EbitdarForecastClusterRepository {
    suspend fun getWidget(): EbitdarForecastClusterDomain
}
