/*
 * Loads the participants of one inventory by id from the repository and maps each record to a
 * LocalInventoryParticipant, keeping the repository's order.
 */
package ru.x5.mrm.inventory.local.v2.domain.useCase

import ru.x5.mrm.inventory.local.v2.data.LocalInventoryRepository
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryParticipant
import ru.x5.mrm.inventory.local.v2.domain.model.mapper.LocalInventoryParticipantMapper

class LoadLocalInventoryParticipantsUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {

    /**
     * An empty repository result yields an empty list.
     */
    suspend operator fun invoke(inventoryId: Long): List<LocalInventoryParticipant> =
        localInventoryRepository.loadLocalInventoryParticipants(inventoryId)
            .map(LocalInventoryParticipantMapper::invoke)
}
