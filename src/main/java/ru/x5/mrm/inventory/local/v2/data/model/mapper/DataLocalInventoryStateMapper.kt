/*
 * Resolves an inventory status string to its enum constant regardless of letter case, so a
 * lower-case name matches its upper-case constant; otherwise it returns UNKNOWN.
 */
package ru.x5.mrm.inventory.local.v2.data.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryState

internal object DataLocalInventoryStateMapper : (String) -> DataLocalInventoryState {

    override fun invoke(state: String): DataLocalInventoryState {
        return DataLocalInventoryState.entries.find { type ->
            type.name == state.uppercase()
        } ?: DataLocalInventoryState.UNKNOWN
    }
}
