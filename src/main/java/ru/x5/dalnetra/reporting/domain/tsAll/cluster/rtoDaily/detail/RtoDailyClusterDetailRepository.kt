/*
 * Suspending source that turns request parameters into one paginated daily cluster detail.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail

interface RtoDailyClusterDetailRepository {

    suspend fun getDetail(params: RtoDailyClusterReqParams): RtoDailyClusterDetailDomain
}
