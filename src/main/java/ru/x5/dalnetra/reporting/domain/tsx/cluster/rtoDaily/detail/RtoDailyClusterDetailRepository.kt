/*
 * Fetches one detail result for the given params; LoadRtoDailyClusterDetailUseCase turns its
 * thrown errors into Result failures.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail

interface RtoDailyClusterDetailRepository {
    suspend fun getDetail(params: RtoDailyClusterReqParams) : RtoDailyClusterDetailDomain
}
