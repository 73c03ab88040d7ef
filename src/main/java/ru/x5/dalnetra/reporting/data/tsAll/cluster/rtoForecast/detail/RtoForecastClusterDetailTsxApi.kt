/*
 * A suspending contract that maps cluster request parameters to one detail response;
 * implementations choose the transport.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterReqParams

interface RtoForecastClusterDetailTsxApi {

    suspend fun getResponse(params: RtoForecastClusterReqParams): RtoForecastClusterDetailResponse
}
