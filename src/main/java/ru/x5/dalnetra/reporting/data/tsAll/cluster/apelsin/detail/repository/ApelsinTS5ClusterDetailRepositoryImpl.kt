package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.repository

import ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.api.ApelsinTS5ClusterDetailApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.repository.ApelsinTS5ClusterDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.sort.ApelsinTS5ClusterRequestParams

internal class ApelsinTS5ClusterDetailRepositoryImpl(
    val api: ApelsinTS5ClusterDetailApi,
) : ApelsinTS5ClusterDetailRepository {

    override suspend fun getDetail(params: ApelsinTS5ClusterRequestParams): ApelsinTS5ClusterDetailDomain {
        // Any exception from the API call reaches the caller unchanged, because nothing here
        // catches it.
        return api.getResponse(params).toDomain()
    }
}
