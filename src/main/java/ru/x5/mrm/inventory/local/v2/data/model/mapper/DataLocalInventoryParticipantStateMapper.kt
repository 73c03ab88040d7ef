/*
 * Maps a status string to a participant state by comparing its upper-cased form with each enum
 * constant name, giving UNKNOWN when nothing matches.
 */
package ru.x5.mrm.inventory.local.v2.data.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryParticipantState

internal object DataLocalInventoryParticipantStateMapper : (String) -> DataLocalInventoryParticipantState {

    override fun invoke(state: String): DataLocalInventoryParticipantState {
        return DataLocalInventoryParticipantState.entries.find { type ->
            type.name == state.uppercase()
        } ?: DataLocalInventoryParticipantState.UNKNOWN
    }
}
