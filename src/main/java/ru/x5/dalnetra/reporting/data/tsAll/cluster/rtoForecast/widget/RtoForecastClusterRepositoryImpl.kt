/*
 * Loads the cluster widget from one of two APIs, chosen per call by a flag, and passes the shared
 * response type to RtoForecastClusterMapper to get the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.RtoForecastClusterDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.RtoForecastClusterRepository

internal class RtoForecastClusterRepositoryImpl(
    private val ts5Api: RtoForecastClusterApi,
    private val tsxApi: RtoForecastClusterTsxApi
) : RtoForecastClusterRepository {

    override suspend fun getWidget(isTsx: Boolean): RtoForecastClusterDomain {
        // True calls the TSX API and false calls the TS5 API; both return the same response type,
        // so one mapping step serves both sources.
        val response = if (isTsx) tsxApi.getWidget() else ts5Api.getWidget()
        return RtoForecastClusterMapper(response)
    }

}
