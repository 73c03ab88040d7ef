package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail.RtoForecastClusterReqParams

class RtoForecastClusterDetailRepositoryImpl(
    private val ts5Api: RtoForecastClusterDetailApi,
    private val tsxApi: RtoForecastClusterDetailTsxApi
) : RtoForecastClusterDetailRepository {
    /**
     * isTsx picks the TSX endpoint, otherwise TS5; both responses map to the same domain model, so
     * callers get one shape.
     */
    override suspend fun getDetail(
        params: RtoForecastClusterReqParams,
        isTsx: Boolean
    ): RtoForecastClusterDetailDomain = if (isTsx) tsxApi.getResponse(params).toDomain()
    else ts5Api.getResponse(params).toDomain()
}
