/*
 * Declares the suspending contract that returns the previous-period EBITDAR detail response for
 * one cluster request.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.api

import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailResponse
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterReqParams

interface EbitdarPrevClusterDetailApi {
    /**
     * Suspends until the response for the given params is available.
     */
    suspend fun getResponse(params: EbitdarPrevClusterReqParams): EbitdarPrevClusterDetailResponse
}
