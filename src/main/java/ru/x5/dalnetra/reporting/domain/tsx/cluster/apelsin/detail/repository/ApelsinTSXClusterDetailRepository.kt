/*
 * Declares the suspending contract that turns one set of cluster parameters into one detail domain
 * object.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.repository

import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterParams

interface ApelsinTSXClusterDetailRepository {

    /**
     * Returns the result directly rather than as a Result, so failures must surface as exceptions,
     * which the use case catches.
     */
    suspend fun getDetail(
        params: ApelsinTSXClusterParams
    ): ApelsinTSXClusterDetailDomain
}
