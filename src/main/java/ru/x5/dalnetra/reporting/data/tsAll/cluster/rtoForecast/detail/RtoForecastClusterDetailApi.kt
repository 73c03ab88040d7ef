/*
 * Declares how callers fetch the RTO forecast detail for a cluster: request parameters go in, a
 * decoded TS5 detail response comes back.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail

import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models.RtoForecastTS5DetailResponse
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterReqParams

interface RtoForecastClusterDetailApi {
    suspend fun getResponse(
        params: RtoForecastClusterReqParams
    ): RtoForecastTS5DetailResponse
}
