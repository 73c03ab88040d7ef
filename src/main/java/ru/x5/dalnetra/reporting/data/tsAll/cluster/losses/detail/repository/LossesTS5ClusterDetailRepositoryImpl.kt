/*
 * Implements the domain repository by fetching the detail response from the API with the caller's
 * params and converting it to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.repository

import ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.api.LossesTS5ClusterDetailApi
import ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.repository.LossesTS5ClusterDetailRepository

class LossesTS5ClusterDetailRepositoryImpl(
    val api: LossesTS5ClusterDetailApi
) : LossesTS5ClusterDetailRepository {

    override suspend fun getDetail(
        params: LossesTS5ClusterParams
    ): LossesTS5ClusterDetailDomain {
        // Nothing here catches errors, so any exception from the API call reaches the caller
        // unchanged.
        val response = api.getResponse(params)
        return response.toDomain()
    }
}
