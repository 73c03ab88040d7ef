/*
 * Fetches the store's obtain-parcel list from the API and keeps it in the local cargo table, which
 * is read back as the data source. The three overrides plug the repository's api, dao and store id
 * into the network-bound resource base class.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.repository

import ru.x5.dalnetra.aura.common.database.entities.FivePostCargoToObtainEntity
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.BarcodeInfoResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper.BarcodeInfoResponseToEntityMapper

internal class CargoesToObtainResource(
    private val repository: ObtainCargoesRepositoryImpl
) : UnaMigrationNetworkBoundResource<List<BarcodeInfoResponse>, List<FivePostCargoToObtainEntity>>() {

    // Replaces the stored cargoes with the fetched ones, keeping each item's position
    override suspend fun saveNetworkCallResult(result: List<BarcodeInfoResponse>) {
        // Each mapped entity gets its index in the response list, so the third item gets 2.
        repository.cargoToObtainDao.replaceAll(
            items = result.mapIndexed { index, data ->
                BarcodeInfoResponseToEntityMapper(index, data)
            }
        )
    }

    override fun loadFromDb() = repository.cargoToObtainDao.loadCargoesToObtain()

    /**
     * The store id is read from the repository on every network call, not once at construction.
     */
    override suspend fun createNetworkCall() = repository.api.getObtainParcelList(repository.storeId())
}
