/*
 * Wraps the repository's detail lookup so callers receive a Result instead of a thrown exception,
 * and are called like a function through the invoke operator.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterParams
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.repository.ApelsinTSXClusterDetailRepository

class LoadApelsinTSXClusterDetailUseCase(
    private val repository: ApelsinTSXClusterDetailRepository
) {
    /**
     * runCatching catches every Throwable from getDetail, CancellationException included, and
     * returns it as Result.failure; on success it holds the repository's value unchanged.
     */
    suspend operator fun invoke(
        params: ApelsinTSXClusterParams
    ): Result<ApelsinTSXClusterDetailDomain> = runCatching {
        repository.getDetail(params)
    }
}
