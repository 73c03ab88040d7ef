/*
 * Passes the optional cluster id and commercial network straight to the cluster repository and
 * returns its list of selectable stores unchanged; nulls are handled by the repository.
 */
package ru.x5.dalnetra.analytics.health.domain.usecase

import ru.x5.dalnetra.analytics.health.domain.model.StoreSelectModel
import ru.x5.dalnetra.analytics.health.domain.repository.ClusterDataRepository

class LoadAllStoresClusterUseCase(
    private val repository: ClusterDataRepository,
){
    suspend operator fun invoke(
        clusterId: String?,
        commercialNetwork: String?
    ): List<StoreSelectModel> {
        return repository.getAllStores(
            clusterId,
            commercialNetwork
        )
    }
}
