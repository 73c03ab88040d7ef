package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.detail

import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.RtoDailyClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.RtoDailyClusterDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.RtoDailyClusterReqParams

class RtoDailyClusterDetailRepositoryImpl(
    val api: RtoDailyClusterDetailApi,
) : RtoDailyClusterDetailRepository {
    /**
     * Any exception from the HTTP call or decoding reaches the caller, because nothing is caught
     * here.
     */
    override suspend fun getDetail(params: RtoDailyClusterReqParams): RtoDailyClusterDetailDomain =
        api.getResponse(params).toDomain()

}
