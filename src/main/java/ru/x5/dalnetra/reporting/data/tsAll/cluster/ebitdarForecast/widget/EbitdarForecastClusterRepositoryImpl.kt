/*
 * Serves the cluster EBITDAR forecast widget by calling the API and turning its reply into the
 * domain type.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarForecast.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarForecast.EbitdarForecastClusterDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarForecast.EbitdarForecastClusterRepository

internal class EbitdarForecastClusterRepositoryImpl(
    val api: EbitdarForecastClusterApi
) : EbitdarForecastClusterRepository {
    /**
     * Suspends on the API call; no exception is caught here, so any failure reaches the caller
     * unmapped.
     */
    override suspend fun getWidget(): EbitdarForecastClusterDomain =
        EbitdarForecastClusterMapper(api.getWidget())
}
