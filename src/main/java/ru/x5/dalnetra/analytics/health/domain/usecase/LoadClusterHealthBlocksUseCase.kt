/*
 * Returns the cluster repository's list of health blocks as it is, with no input and no mapping.
 */
package ru.x5.dalnetra.analytics.health.domain.usecase

import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthBlockModel
import ru.x5.dalnetra.analytics.health.domain.repository.ClusterDataRepository

class LoadClusterHealthBlocksUseCase(
    private val repository: ClusterDataRepository,
){
    suspend operator fun invoke(): List<ClusterHealthBlockModel> {
        return repository.getBlocks()
    }
}
