/*
 * Declares a suspending source of store detail: it takes paging and ordering parameters and
 * returns one page together with its isLast flag.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.repository

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.sort.ApelsinTS5ClusterRequestParams

interface ApelsinTS5ClusterDetailRepository {
    suspend fun getDetail(params: ApelsinTS5ClusterRequestParams): ApelsinTS5ClusterDetailDomain
}
