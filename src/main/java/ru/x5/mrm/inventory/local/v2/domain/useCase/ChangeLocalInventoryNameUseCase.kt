/*
 * Renames a local inventory. It passes the id and the new name to the repository, then turns the
 * data object that comes back into a domain LocalInventory with LocalInventoryMapper.
 */
package ru.x5.mrm.inventory.local.v2.domain.useCase

import ru.x5.mrm.inventory.local.v2.data.LocalInventoryRepository
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventory
import ru.x5.mrm.inventory.local.v2.domain.model.mapper.LocalInventoryMapper

class ChangeLocalInventoryNameUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    /**
     * Callers get the repository's result mapped back, not their input.
     */
    suspend operator fun invoke(inventoryId: Long, name: String): LocalInventory {
        // The name is not checked or trimmed here, so it reaches the repository exactly as given.
        return localInventoryRepository
            .changeLocalInventoryName(inventoryId, name)
            .let { LocalInventoryMapper(it) }
    }
}
