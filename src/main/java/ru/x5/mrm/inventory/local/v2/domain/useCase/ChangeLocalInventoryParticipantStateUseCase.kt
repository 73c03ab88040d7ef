/*
 * Changes one participant's state in a local inventory. The domain state and inventory type are
 * converted to their data forms, and the repository makes the change. The state it returns is
 * converted back to a domain LocalInventoryParticipantState for the caller.
 */
package ru.x5.mrm.inventory.local.v2.domain.useCase

import ru.x5.mrm.inventory.local.v2.data.LocalInventoryRepository
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryParticipantState
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryType
import ru.x5.mrm.inventory.local.v2.domain.model.mapper.DataLocalInventoryParticipantStateMapper
import ru.x5.mrm.inventory.local.v2.domain.model.mapper.DataLocalInventoryTypeMapper
import ru.x5.mrm.inventory.local.v2.domain.model.mapper.LocalInventoryParticipantStateMapper

class ChangeLocalInventoryParticipantStateUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    /**
     * State and type are mapped to their data values for the call.
     */
    suspend operator fun invoke(
        inventoryId: Long,
        state: LocalInventoryParticipantState,
        localInventoryType: LocalInventoryType,
        participantId: Int
    ): LocalInventoryParticipantState {
        // The arguments follow the repository's order: inventory id, state, type, then participant
        // id. The result is the state the repository reports, not the requested state, so callers
        // can see whether the change took effect.
        return localInventoryRepository
            .changeParticipantState(
                inventoryId,
                DataLocalInventoryParticipantStateMapper(state),
                DataLocalInventoryTypeMapper(localInventoryType),
                participantId
            )
            .let { LocalInventoryParticipantStateMapper(it) }
    }
}
