/*
 * Supplies the database read, the network fetch and the save for one store's summary, through
 * hooks of UnaMigrationNetworkBoundResource, the same way PointInfoResource does for point info.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.StoreSummaryResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper.StoreSummaryResponseToEntityMapper

/**
 * The DAO, the API and the store id all come from the shared repository.
 */
internal class StoreSummaryResource(
    private val repository: ObtainCargoesRepositoryImpl
) : UnaMigrationNetworkBoundResource<StoreSummaryResponse, FivePostStoreSummaryEntity>() {
    /**
     * The flow type allows null, so a missing summary row appears as null, not as an error.
     */
    override fun loadFromDb(): Flow<FivePostStoreSummaryEntity?> {
        return repository.storeSummaryDao.loadFivePostStoreSummary()
    }

    /**
     * The store id is read on every call, so a store change applies to the next fetch.
     */
    override suspend fun createNetworkCall(): StoreSummaryResponse {
        return repository.api.getStoreSummary(repository.storeId())
    }

    /**
     * The response is mapped to an entity before the insert, because the DAO stores entities.
     */
    override suspend fun saveNetworkCallResult(result: StoreSummaryResponse) {
        repository.storeSummaryDao.insert(StoreSummaryResponseToEntityMapper(result))
    }
}
