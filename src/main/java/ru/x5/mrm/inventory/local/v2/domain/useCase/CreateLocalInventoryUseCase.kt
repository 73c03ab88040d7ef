/*
 * Creates a local inventory with the given name through the repository. It returns the result as a
 * domain LocalInventory via LocalInventoryMapper, the same mapper the rename use case uses.
 */
package ru.x5.mrm.inventory.local.v2.domain.useCase

import ru.x5.mrm.inventory.local.v2.data.LocalInventoryRepository
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventory
import ru.x5.mrm.inventory.local.v2.domain.model.mapper.LocalInventoryMapper

class CreateLocalInventoryUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    /**
     * The created inventory is returned mapped to the domain model.
     */
    suspend operator fun invoke(name: String): LocalInventory {
        return localInventoryRepository
            .createLocalInventory(name)
            .let { LocalInventoryMapper(it) }
    }
}
