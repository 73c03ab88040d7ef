/*
 * Keeps one store summary for the current store by giving NetworkBoundResource a DAO flow of the
 * stored entity, an API fetch by store number and a save step, all reached through
 * FivePostRepository.
 */
package ru.x5.mrm.fivepost.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.fivepost.data.api.response.StoreSummaryResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostStoreSummaryMapper

class FivePostRepositoryStoreSummary(
    private val repository: FivePostRepository
) : NetworkBoundResource<StoreSummaryResponse, FivePostStoreSummaryEntity>() {

    /**
     * The flow's element type is nullable, so callers must handle a null entity.
     */
    override fun loadFromDb(): Flow<FivePostStoreSummaryEntity?> {
        return repository.fivePostStoreSummaryDao.loadFivePostStoreSummary()
    }

    override suspend fun createNetworkCall(): StoreSummaryResponse {
        return repository.fivePostApi.getStoreSummary(repository.getStoreNumber())
    }

    /**
     * A null response skips the write. Otherwise the response is mapped to one entity and passed
     * to insert.
     */
    override suspend fun saveNetworkCallResult(result: StoreSummaryResponse?) {
        if (result == null) return
        result
            .let { FivePostStoreSummaryMapper(it) }
            .let { repository.fivePostStoreSummaryDao.insert(it) }
    }
}
