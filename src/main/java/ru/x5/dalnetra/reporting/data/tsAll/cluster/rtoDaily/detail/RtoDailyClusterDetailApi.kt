/*
 * Declares a suspending fetch that turns cluster request parameters into a detail response.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.RtoDailyClusterReqParams

interface RtoDailyClusterDetailApi {
    suspend fun getResponse(params: RtoDailyClusterReqParams) : RtoDailyClusterDetailResponse
}
