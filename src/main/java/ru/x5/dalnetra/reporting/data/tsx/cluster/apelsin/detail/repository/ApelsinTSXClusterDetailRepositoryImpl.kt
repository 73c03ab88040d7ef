/*
 * Loads cluster detail data for the given params from the API and maps the response to the domain
 * model, so callers of the repository never handle the network response type.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.repository

import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.api.ApelsinTSXClusterDetailApi
import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterParams
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.repository.ApelsinTSXClusterDetailRepository

class ApelsinTSXClusterDetailRepositoryImpl constructor(val api: ApelsinTSXClusterDetailApi): ApelsinTSXClusterDetailRepository {

    override suspend fun getDetail(params: ApelsinTSXClusterParams): ApelsinTSXClusterDetailDomain {
        return api.getResponse(params).toDomain()
    }
}
