/*
 * Loads one page of store detail through the repository and wraps the outcome in a Result.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.repository.ApelsinTS5ClusterDetailRepository
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.sort.ApelsinTS5ClusterRequestParams

class LoadApelsinTS5ClusterDetailUseCase(
    private val repository: ApelsinTS5ClusterDetailRepository
) {
    suspend operator fun invoke(params: ApelsinTS5ClusterRequestParams): Result<ApelsinTS5ClusterDetailDomain> {
        // runCatching turns any exception from getDetail into Result.failure, so callers inspect
        // the Result instead of catching; params are passed through unchanged.
        return runCatching { repository.getDetail(params) }
    }
}
