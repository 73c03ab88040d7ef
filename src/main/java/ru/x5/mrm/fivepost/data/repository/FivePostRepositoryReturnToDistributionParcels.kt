/*
 * Keeps the current store's return-to-distribution parcels by giving NetworkBoundResource three
 * hooks: a DAO flow of stored parcel entities, an API fetch keyed by the store number, and a save
 * step. Both the DAO and the API are reached through the shared FivePostRepository.
 */
package ru.x5.mrm.fivepost.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostReturnToDistributionParcelEntity
import ru.x5.mrm.fivepost.data.api.response.ReturnToDistributionParcelResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostReturnToDistributionParcelEntityMapper

class FivePostRepositoryReturnToDistributionParcels(
    private val repository: FivePostRepository
) : NetworkBoundResource<List<ReturnToDistributionParcelResponse>, List<FivePostReturnToDistributionParcelEntity>>() {

    override fun loadFromDb(): Flow<List<FivePostReturnToDistributionParcelEntity>> {
        return repository.fivePostReturnToDistributionParcelsDao.loadFivePostReturnToDistributionParcels()
    }

    override suspend fun createNetworkCall(): List<ReturnToDistributionParcelResponse> {
        return repository.fivePostApi.getReturnToDistributionParcels(repository.getStoreNumber())
    }

    /**
     * A null result returns before the DAO is touched. Otherwise each response is mapped together
     * with its position in the list, so the third response gets index 2. The whole mapped list
     * then goes to replaceAll in a single call.
     */
    override suspend fun saveNetworkCallResult(result: List<ReturnToDistributionParcelResponse>?) {
        if (result == null) return
        result
            .mapIndexed { index: Int, response: ReturnToDistributionParcelResponse ->
                FivePostReturnToDistributionParcelEntityMapper(index, response)
            }
            .let { repository.fivePostReturnToDistributionParcelsDao.replaceAll(it) }
    }
}
