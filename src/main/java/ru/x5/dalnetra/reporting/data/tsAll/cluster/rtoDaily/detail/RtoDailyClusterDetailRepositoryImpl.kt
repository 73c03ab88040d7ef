package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.RtoDailyClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.RtoDailyClusterDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.RtoDailyClusterReqParams

class RtoDailyClusterDetailRepositoryImpl(
    val api: RtoDailyClusterDetailApi
) : RtoDailyClusterDetailRepository {
    override suspend fun getDetail(params: RtoDailyClusterReqParams): RtoDailyClusterDetailDomain {
        // Suspends until the api returns; any exception it throws reaches the caller unchanged.
        val response = api.getResponse(params)
        return response.toDomain()
    }
}
