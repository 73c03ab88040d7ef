/*
 * Declares a suspending call that turns ApelsinTSXClusterParams into an
 * ApelsinTSXClusterDetailResponse, so callers must run it inside a coroutine.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.api

import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterParams

interface ApelsinTSXClusterDetailApi {
    suspend fun getResponse(params: ApelsinTSXClusterParams): ApelsinTSXClusterDetailResponse
}
