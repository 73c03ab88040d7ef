/*
 * Wraps the local inventory detail repository for the detail screen and maps its results into
 * domain models. Calls that load, delete or add positions also pass the device's androidId from
 * DeviceInfoProvider. The inventory stream drops null emissions before mapping, so subscribers see
 * only inventories that are present.
 */
package ru.x5.mrm.inventory.local.domain.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.mrm.inventory.local.data.detail.InventoryLocalDetailRepository
import ru.x5.mrm.inventory.local.domain.list.InventoryPosition
import ru.x5.mrm.inventory.local.domain.list.InventoryPositionMapper
import ru.x5.una.providers.device.provider.DeviceInfoProvider

class InventoryLocalDetailInteractor(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val repository: InventoryLocalDetailRepository,
) {

    suspend fun load(inventoryId: Long) {
        repository.loadPositions(deviceInfoProvider.androidId, inventoryId)
    }

    suspend fun editName(inventoryId: Long, name: String) {
        repository.editName(inventoryId, name)
    }

    suspend fun deletePosition(inventoryId: Long, id: Long) {
        repository.deletePosition(deviceInfoProvider.androidId, inventoryId, id)
    }

    /**
     * A null emission is skipped rather than mapped, so the flow emits nothing while the inventory
     * is absent.
     */
    fun subscribeOnInventoryWithPositions(inventoryId: Long): Flow<InventoryLocalDetail> =
        repository.subscribeOnInventoryWithPositions(inventoryId)
            .filterNotNull()
            .map(InventoryLocalDetailMapper)

    suspend fun getNewItem(barCode: String): ItemSearchResult =
        ItemSearchResultMapper(repository.getNewItem(barCode))

    /**
     * The single entity is wrapped in a list so the list mapper can be reused. first() throws
     * NoSuchElementException if the mapper returns an empty list.
     */
    suspend fun getPositionById(id: Long): InventoryPosition =
        InventoryPositionMapper(listOf(repository.getPositionById(id))).first()

    /**
     * Here androidId is the second argument, after inventoryId, unlike in deletePosition.
     */
    suspend fun addPosition(inventoryId: Long, plu: String): Long? =
        repository.addPosition(inventoryId, deviceInfoProvider.androidId, plu)

}
