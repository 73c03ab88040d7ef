/*
 * Converts a domain inventory state into the data-layer state enum. It is the inverse of
 * LocalInventoryStateMapper, so a state mapped there and back comes out unchanged.
 */
package ru.x5.mrm.inventory.local.v2.domain.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryState
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryState

internal object DataLocalInventoryStateMapper : (LocalInventoryState) -> DataLocalInventoryState {
    override fun invoke(domain: LocalInventoryState): DataLocalInventoryState {
        // The match is one-to-one on matching names, and the when has no else branch. A constant
        // added to the domain enum fails to compile until it gets a data value, and this keeps the
        // two enums in step.
        return when (domain) {
            LocalInventoryState.OPEN -> DataLocalInventoryState.OPEN
            LocalInventoryState.STARTED -> DataLocalInventoryState.STARTED
            LocalInventoryState.CLOSED -> DataLocalInventoryState.CLOSED
            LocalInventoryState.AUTO_CLOSED -> DataLocalInventoryState.AUTO_CLOSED
            LocalInventoryState.COUNTED -> DataLocalInventoryState.COUNTED
            LocalInventoryState.BOOKED -> DataLocalInventoryState.BOOKED
            LocalInventoryState.REOPENED -> DataLocalInventoryState.REOPENED
            LocalInventoryState.UNKNOWN -> DataLocalInventoryState.UNKNOWN
        }
    }
}
