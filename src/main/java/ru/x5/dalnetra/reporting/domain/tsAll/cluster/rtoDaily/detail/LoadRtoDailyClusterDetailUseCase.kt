/*
 * Loads daily cluster detail for the given parameters, returning a Result whose failure holds any
 * thrown exception.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail

class LoadRtoDailyClusterDetailUseCase(
    private val repository: RtoDailyClusterDetailRepository
) {

    suspend operator fun invoke(params: RtoDailyClusterReqParams) = runCatching {
        repository.getDetail(params)
    }
}
