/*
 * Declares one suspending call that takes cluster request parameters and returns the decoded
 * Apelsin TS5 cluster detail response.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.api

import ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailResponse
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.sort.ApelsinTS5ClusterRequestParams

interface ApelsinTS5ClusterDetailApi {
    suspend fun getResponse(params: ApelsinTS5ClusterRequestParams): ApelsinTS5ClusterDetailResponse
}
