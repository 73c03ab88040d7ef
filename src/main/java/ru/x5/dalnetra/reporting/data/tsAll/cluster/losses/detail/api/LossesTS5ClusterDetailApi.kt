/*
 * Declares one suspending call that turns the losses parameters into a detail response, so callers
 * must run it inside a coroutine.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.api

import ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailResponse
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterParams

interface LossesTS5ClusterDetailApi {
    suspend fun getResponse(params: LossesTS5ClusterParams): LossesTS5ClusterDetailResponse
}
