/*
 * Wraps the repository's suspending detail fetch so that callers get a Result instead of handling
 * exceptions themselves; the only state is the injected repository.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterReqParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.repository.EbitdarPrevClusterDetailRepository

class LoadEbitdarPrevClusterDetailUseCase(
    private val repository: EbitdarPrevClusterDetailRepository
) {
    suspend operator fun invoke(params: EbitdarPrevClusterReqParams): Result<EbitdarPrevClusterDetailDomain> {
        // Any exception thrown by getDetail is captured as Result.failure instead of reaching the
        // caller.
        return runCatching { repository.getDetail(params) }
    }
}
