/*
 * Supplies the database read, network call and save steps for the active inventory, reaching the
 * DAO, API and store id through the repository.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryEntity
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.InventoryResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.mapper.toEntity

internal class ActiveInventoryResource(
    private val repository: InventoryRepositoryImpl
) : UnaMigrationNetworkBoundResource<InventoryResponse?, FivePostInventoryEntity>() {
    override fun loadFromDb(): Flow<FivePostInventoryEntity?> = repository.inventoryDao.loadActiveInventory()

    override suspend fun createNetworkCall(): InventoryResponse? = repository.api.getActiveInventory(repository.storeId())

    /**
     * A null response clears the inventory table instead of inserting, so the database flow no
     * longer reports an inventory the server did not return.
     */
    override suspend fun saveNetworkCallResult(result: InventoryResponse?) {
        if (result != null) {
            repository.inventoryDao.insert(result.toEntity())
        } else {
            repository.inventoryDao.nukeTableCascaded()
        }
    }
}
