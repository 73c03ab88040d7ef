/*
 * Fetches the store's return-to-distribution parcels from the API and replaces the locally stored
 * parcels with them. The stored parcel list is exposed from the database as a flow, and all three
 * steps are supplied to the UnaMigrationNetworkBoundResource base.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionParcelEntity
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.ReturnToDistributionParcelResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.ReturnToDistributionParcelResponseToEntityMapper

internal class ParcelsResource(private val repository: ReturnToDistributionCenterRepositoryImpl) :
    UnaMigrationNetworkBoundResource<List<ReturnToDistributionParcelResponse>,
            List<FivePostReturnToDistributionParcelEntity>>() {
    override fun loadFromDb(): Flow<List<FivePostReturnToDistributionParcelEntity>?> =
        repository.parcelsDao.loadFivePostReturnToDistributionParcels()

    override suspend fun createNetworkCall(): List<ReturnToDistributionParcelResponse> =
        repository.api.getReturnToDistributionParcels(repository.storeId())

    /**
     * Each position is the parcel's index in the response, so the stored order follows the
     * server's list: the first parcel gets 0 and the third gets 2. An empty response passes an
     * empty list to replaceAll.
     */
    override suspend fun saveNetworkCallResult(result: List<ReturnToDistributionParcelResponse>) =
        repository.parcelsDao.replaceAll(result.mapIndexed { position, parcel ->
            ReturnToDistributionParcelResponseToEntityMapper(position, parcel)
        })
}
