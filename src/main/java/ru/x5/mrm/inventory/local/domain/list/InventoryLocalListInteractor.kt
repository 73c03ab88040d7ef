/*
 * Passes list operations to the repository and turns its stream of entities into domain Inventory
 * objects through InventoryMapper.
 */
package ru.x5.mrm.inventory.local.domain.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.inventory.local.data.list.InventoryLocalListRepository
import ru.x5.una.providers.device.provider.DeviceInfoProvider

internal class InventoryLocalListInteractor(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val repository: InventoryLocalListRepository
) {

    suspend fun load() {
        repository.load()
    }

    suspend fun createInventory(
        name: String,
        createFromBasket: Boolean = false
    ): Long {
        // Supplies the device's androidId as the first repository argument; the returned Long is
        // whatever the repository returns.
        return repository.createInventory(deviceInfoProvider.androidId, name, createFromBasket)
    }

    fun subscribeOnInventoryList(): Flow<List<Inventory>> {
        return repository.subscribeOnInventoryList().map(InventoryMapper)
    }

}
