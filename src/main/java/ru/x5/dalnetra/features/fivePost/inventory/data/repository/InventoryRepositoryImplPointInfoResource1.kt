/*
 * Supplies the hooks the network-bound base class uses for point info: a DAO flow to read, one API
 * request, and a write of the response as an entity. Each hook reaches through the given
 * repository, so its DAO, API and storeId must be usable.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.mapper.toPointInfoEntity

/** Network-bound resource for the point info: read from the DAO, loaded from the API and stored back. */
internal class InventoryRepositoryImplPointInfoResource1(
    private val repository: InventoryRepositoryImpl,
) : UnaMigrationNetworkBoundResource<PointInfoResponse, FivePostPointInfoEntity>() {
    override fun loadFromDb(): Flow<FivePostPointInfoEntity?> = repository.pointInfoDao.loadPointInfo()

    /**
     * storeId() is called on every request and is not cached here.
     */
    override suspend fun createNetworkCall(): PointInfoResponse = repository.api.getPointInfo(repository.storeId())

    override suspend fun saveNetworkCallResult(result: PointInfoResponse) {
        repository.pointInfoDao.insert(result.toPointInfoEntity())
    }
}
