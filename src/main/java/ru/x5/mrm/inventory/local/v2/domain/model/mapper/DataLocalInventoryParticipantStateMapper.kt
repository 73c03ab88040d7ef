/*
 * Converts a domain participant state into its data-layer counterpart; the reverse direction is in
 * LocalInventoryParticipantStateMapper.
 */
package ru.x5.mrm.inventory.local.v2.domain.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryParticipantState
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryParticipantState

internal object DataLocalInventoryParticipantStateMapper :
    (LocalInventoryParticipantState) -> DataLocalInventoryParticipantState {
    override fun invoke(
        domain: LocalInventoryParticipantState
    ): DataLocalInventoryParticipantState {
        // The when has no else branch, so a new domain constant stops the build until a data value
        // is chosen for it. Each constant maps to the one with the same name.
        return when (domain) {
            LocalInventoryParticipantState.STARTED -> DataLocalInventoryParticipantState.STARTED
            LocalInventoryParticipantState.FINISHED -> DataLocalInventoryParticipantState.FINISHED
            LocalInventoryParticipantState.UNKNOWN -> DataLocalInventoryParticipantState.UNKNOWN
        }
    }
}
