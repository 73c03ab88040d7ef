/*
 * Declares a suspending source that turns losses cluster parameters into one detail domain object.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.repository

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterParams

interface LossesTS5ClusterDetailRepository {

    /**
     * Exceptions thrown here reach LoadLossesTS5ClusterDetailUseCase, which wraps them in a
     * Result.
     */
    suspend fun getDetail(params: LossesTS5ClusterParams): LossesTS5ClusterDetailDomain
}
