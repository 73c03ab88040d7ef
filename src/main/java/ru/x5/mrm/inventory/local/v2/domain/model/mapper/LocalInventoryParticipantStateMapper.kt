/*
 * Converts a data-layer participant state into the domain enum. It is the inverse of
 * DataLocalInventoryParticipantStateMapper.
 */
package ru.x5.mrm.inventory.local.v2.domain.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryParticipantState
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryParticipantState

internal object LocalInventoryParticipantStateMapper :
    (DataLocalInventoryParticipantState) -> LocalInventoryParticipantState {
    override fun invoke(data: DataLocalInventoryParticipantState): LocalInventoryParticipantState {
        // The when is exhaustive with no else branch, so a new data constant fails to compile
        // until it is mapped. UNKNOWN maps to UNKNOWN and is not treated as an error.
        return when (data) {
            DataLocalInventoryParticipantState.STARTED -> LocalInventoryParticipantState.STARTED
            DataLocalInventoryParticipantState.FINISHED -> LocalInventoryParticipantState.FINISHED
            DataLocalInventoryParticipantState.UNKNOWN -> LocalInventoryParticipantState.UNKNOWN
        }
    }
}
