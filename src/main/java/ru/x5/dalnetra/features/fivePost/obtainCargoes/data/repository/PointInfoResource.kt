/*
 * Supplies the database read, the network fetch and the save for the point info of one store,
 * through hooks of UnaMigrationNetworkBoundResource.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper.PointInfoResponseToEntityMapper

/**
 * DAO, API and store id all come from the shared repository.
 */
internal class PointInfoResource(
    private val repository: ObtainCargoesRepositoryImpl
) : UnaMigrationNetworkBoundResource<PointInfoResponse, FivePostPointInfoEntity>() {
    /**
     * The flow type allows null, which a consumer must handle as having no stored row.
     */
    override fun loadFromDb(): Flow<FivePostPointInfoEntity?> {
        return repository.pointInfoDao.loadPointInfo()
    }

    /**
     * The store id is read on every call, so a store change applies to the next fetch.
     */
    override suspend fun createNetworkCall(): PointInfoResponse {
        return repository.api.getPointInfo(repository.storeId())
    }

    /**
     * Converts the response to an entity first, because the DAO stores entities, not responses.
     */
    override suspend fun saveNetworkCallResult(result: PointInfoResponse) {
        repository.pointInfoDao.insert(PointInfoResponseToEntityMapper(result))
    }
}
