/*
 * Loads local inventories filtered by states, mapping the states into the repository's form and
 * each returned record into a LocalInventory.
 */
package ru.x5.mrm.inventory.local.v2.domain.useCase

import ru.x5.mrm.inventory.local.v2.data.LocalInventoryRepository
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventory
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryState
import ru.x5.mrm.inventory.local.v2.domain.model.mapper.DataLocalInventoryStateMapper
import ru.x5.mrm.inventory.local.v2.domain.model.mapper.LocalInventoryMapper

class LoadLocalInventoriesUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {

    suspend operator fun invoke(states: List<LocalInventoryState>): List<LocalInventory> {
        // Each state is mapped one to one, keeping count and order, before the single repository
        // call.
        val statesMapped = states.map(DataLocalInventoryStateMapper::invoke)
        return localInventoryRepository.getLocalInventories(statesMapped)
            .map(LocalInventoryMapper::invoke)
    }
}
