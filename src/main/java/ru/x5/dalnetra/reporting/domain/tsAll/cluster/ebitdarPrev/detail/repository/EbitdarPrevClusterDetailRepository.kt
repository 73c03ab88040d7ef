/*
 * Declares a suspending contract that returns one detail result for a given set of request
 * parameters; the data source is left to implementations.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.repository

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterReqParams

interface EbitdarPrevClusterDetailRepository {
    suspend fun getDetail(params: EbitdarPrevClusterReqParams): EbitdarPrevClusterDetailDomain
}
