/*
 * Passes the given parameters to the repository and returns the loaded detail wrapped in a Kotlin
 * Result.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.repository.LossesTS5ClusterDetailRepository

class LoadLossesTS5ClusterDetailUseCase(private val repository: LossesTS5ClusterDetailRepository) {

    /**
     * runCatching catches every Throwable, CancellationException included, and returns it as a
     * failed Result instead of rethrowing.
     */
    suspend operator fun invoke(params: LossesTS5ClusterParams) = runCatching {
        repository.getDetail(params)
    }
}
