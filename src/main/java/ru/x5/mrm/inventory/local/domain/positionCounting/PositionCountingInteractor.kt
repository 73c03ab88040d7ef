/*
 * Wraps the position-counting repository for the domain layer, maps data results to domain types
 * and adds the device's Android id to writes. Reads give a flow of one position, while the suspend
 * writes save a counted quantity or add a position by PLU.
 */
package ru.x5.mrm.inventory.local.domain.positionCounting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import ru.x5.mrm.inventory.local.data.positionCounting.PositionCountingRepository
import ru.x5.mrm.inventory.local.domain.list.InventoryPosition
import ru.x5.mrm.inventory.local.domain.list.InventoryPositionMapper
import ru.x5.una.providers.device.provider.DeviceInfoProvider

class PositionCountingInteractor(
    private val repository: PositionCountingRepository,
    private val deviceInfoProvider: DeviceInfoProvider
) {
    fun subscribeOnPosition(positionId: Long): Flow<InventoryPosition> {
        // Null emissions are dropped, and each remaining item is wrapped in a one-element list
        // because the mapper takes a list; only the first mapped position is emitted.
        return repository.subscribeOnPosition(positionId).filterNotNull()
            .map { inventoryItem -> InventoryPositionMapper(arrayListOf(inventoryItem)).first() }
    }

    suspend fun saveQuantity(inventoryId: Long, positionId: Long, counted: Float) {
        repository.saveQuantity(
            deviceInfoProvider.androidId,
            inventoryId,
            positionId,
            counted
        )
    }

    suspend fun getNewItem(barCode: String): ItemSearchExpandResult {
        return repository.getNewItem(barCode).let(ItemSearchExpandResultMapper)
    }

    /**
     * The repository's nullable Long is returned unchanged.
     */
    suspend fun addPosition(inventoryId: Long, plu: String, countedQuantity: Float): Long? {
        return repository.addPosition(
            inventoryId,
            deviceInfoProvider.androidId,
            plu,
            countedQuantity
        )
    }
}
