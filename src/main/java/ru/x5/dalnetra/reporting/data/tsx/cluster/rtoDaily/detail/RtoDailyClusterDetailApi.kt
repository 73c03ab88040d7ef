/*
 * The suspending call that loads the RtoDaily cluster detail for the given request parameters.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.detail

import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.RtoDailyClusterReqParams

interface RtoDailyClusterDetailApi {
    suspend fun getResponse(params: RtoDailyClusterReqParams): RtoDailyClusterDetailResponse
}
