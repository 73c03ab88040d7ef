/*
 * Caches the store's cargoes to obtain. The API returns a bare list of barcode info items, each is
 * converted to a cargo entity together with its list position, and the whole list replaces the
 * stored rows that loadFromDb streams.
 */
package ru.x5.mrm.fivepost.data.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostCargoToObtainEntity
import ru.x5.mrm.fivepost.data.api.response.BarcodeInfoResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostCargoToObtainEntityMapper

class FivePostCargoesToObtainResource(
    private val repository: FivePostRepository
) : NetworkBoundResource<List<BarcodeInfoResponse>, List<FivePostCargoToObtainEntity>>() {

    override fun loadFromDb(): Flow<List<FivePostCargoToObtainEntity>?> =
        repository.fivePostCargoToObtainDao.loadCargoesToObtain()

    override suspend fun createNetworkCall(): List<BarcodeInfoResponse> =
        repository.fivePostApi.getObtainParcelList(repository.getStoreNumber())

    /**
     * Unlike the inventory resource, a null result clears nothing and returns before touching the
     * DAO, while an empty list still reaches replaceAll.
     */
    override suspend fun saveNetworkCallResult(result: List<BarcodeInfoResponse>?) {
        if (result == null) return
        repository.fivePostCargoToObtainDao.replaceAll(result.mapIndexed { index, cargoResponse ->
            FivePostCargoToObtainEntityMapper(index, cargoResponse)
        })
    }


}
