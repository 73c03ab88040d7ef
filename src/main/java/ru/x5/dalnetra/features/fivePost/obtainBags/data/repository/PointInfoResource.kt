/*
 * Supplies the network-bound resource base with the three point-info hooks: read the database,
 * fetch from the API and store what comes back.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper.PointInfoResponseToEntityMapper

// Point info cached in the database and refreshed from the API for the current store.
internal class PointInfoResource(
    private val repository: ObtainBagsRepositoryImpl
) : UnaMigrationNetworkBoundResource<PointInfoResponse, FivePostPointInfoEntity>() {
    /**
     * The cached row is read as a DAO Flow, so new emissions can follow later inserts; null means
     * nothing is stored.
     */
    override fun loadFromDb(): Flow<FivePostPointInfoEntity?> = repository.pointInfoDao.loadPointInfo()

    /**
     * The store id is read on every call, so each fetch targets whichever store is current.
     */
    override suspend fun createNetworkCall(): PointInfoResponse = repository.api.getPointInfo(repository.storeId())

    /**
     * The response is mapped to an entity before insertion, so the database holds only entity
     * rows.
     */
    override suspend fun saveNetworkCallResult(result: PointInfoResponse) =
        repository.pointInfoDao.insert(result.let(PointInfoResponseToEntityMapper::invoke))
}
