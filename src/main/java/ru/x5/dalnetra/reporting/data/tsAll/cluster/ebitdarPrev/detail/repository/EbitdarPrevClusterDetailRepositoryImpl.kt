package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.repository

import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.api.EbitdarPrevClusterDetailApi
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterReqParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.repository.EbitdarPrevClusterDetailRepository

class EbitdarPrevClusterDetailRepositoryImpl(
    val api: EbitdarPrevClusterDetailApi,
) : EbitdarPrevClusterDetailRepository {

    /**
     * There is no error handling here, so any exception from the API call reaches the caller.
     */
    override suspend fun getDetail(params: EbitdarPrevClusterReqParams): EbitdarPrevClusterDetailDomain =
         api.getResponse(params).toDomain()
}
