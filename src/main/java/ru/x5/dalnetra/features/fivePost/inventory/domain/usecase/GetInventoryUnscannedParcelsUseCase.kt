/*
 * Returns the unscanned parcels of one inventory as a Flow of Resource by forwarding the inventory
 * id to InventoryRepository, without filtering or mapping the list.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryUnscannedParcel
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class GetInventoryUnscannedParcelsUseCase(private val repository: InventoryRepository) {

    operator fun invoke(inventoryId: String): Flow<Resource<List<InventoryUnscannedParcel>>> {
        return repository.getInventoryUnscannedParcels(inventoryId)
    }
}
