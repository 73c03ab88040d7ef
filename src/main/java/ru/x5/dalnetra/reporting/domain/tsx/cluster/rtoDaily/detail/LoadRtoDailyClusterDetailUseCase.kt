/*
 * Wraps the repository's detail fetch in a Result, so callers receive failures as values.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail

class LoadRtoDailyClusterDetailUseCase(
    private val repository: RtoDailyClusterDetailRepository
) {
    suspend operator fun invoke(
        params: RtoDailyClusterReqParams
    ): Result<RtoDailyClusterDetailDomain> = runCatching {
        repository.getDetail(params = params)
    }
}
