/*
 * Binds the current store's active inventory to the local database. The network hook fetches it
 * from fivePostApi by store number, the save hook writes it through fivePostInventoryDao, and the
 * read hook exposes the stored record as a Flow.
 */
package ru.x5.mrm.fivepost.data.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostInventoryEntity
import ru.x5.mrm.fivepost.data.api.response.InventoryResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostInventoryEntityMapper

class FivePostActiveInventoryResource(
    private val repository: FivePostRepository
) : NetworkBoundResource<InventoryResponse, FivePostInventoryEntity>() {

    override fun loadFromDb(): Flow<FivePostInventoryEntity?> =
        repository.fivePostInventoryDao.loadActiveInventory()

    override suspend fun createNetworkCall(): InventoryResponse? =
        repository.fivePostApi.getActiveInventory(repository.getStoreNumber())

    /**
     * A null response empties the inventory table through nukeTableCascaded instead of keeping the
     * earlier record.
     */
    override suspend fun saveNetworkCallResult(result: InventoryResponse?) {
        if (result != null) {
            repository.fivePostInventoryDao.insert(FivePostInventoryEntityMapper(result))
        } else {
            repository.fivePostInventoryDao.nukeTableCascaded()
        }
    }
}
