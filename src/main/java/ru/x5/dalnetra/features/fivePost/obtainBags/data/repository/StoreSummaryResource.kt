/*
 * Provides the three hooks of a network-bound resource for the 5Post store summary: reading the
 * cached summary entity through the repository's DAO, fetching the summary from the API, and
 * mapping and storing the fetched response.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.FivePostStoreSummaryEntity
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.StoreSummaryResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.mapper.StoreSummaryResponseToEntityMapper

internal class StoreSummaryResource(
    private val repository: ObtainBagsRepositoryImpl,
) : UnaMigrationNetworkBoundResource<StoreSummaryResponse, FivePostStoreSummaryEntity>() {

    override fun loadFromDb(): Flow<FivePostStoreSummaryEntity?> =
        repository.storeSummaryDao.loadFivePostStoreSummary()

    /**
     * The store id is read from the repository on each call, not captured when the resource is
     * built.
     */
    override suspend fun createNetworkCall(): StoreSummaryResponse =
        repository.api.getStoreSummary(repository.storeId())

    override suspend fun saveNetworkCallResult(result: StoreSummaryResponse) {
        // The mapper converts the API response into a database entity, because the DAO stores
        // entities rather than responses.
        repository.storeSummaryDao.insert(StoreSummaryResponseToEntityMapper(result))
    }
}
