/*
 * Converts a data-layer inventory state into the domain enum, and LocalInventoryMapper uses it for
 * each inventory's state. It is the inverse of DataLocalInventoryStateMapper.
 */
package ru.x5.mrm.inventory.local.v2.domain.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryState
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryState

internal object LocalInventoryStateMapper : (DataLocalInventoryState) -> LocalInventoryState {
    override fun invoke(data: DataLocalInventoryState): LocalInventoryState {
        // The mapping is one-to-one on matching names, and the when has no else branch. A state
        // added to the data enum breaks the build until it is mapped, so no state can fall through
        // silently.
        return when (data) {
            DataLocalInventoryState.OPEN -> LocalInventoryState.OPEN
            DataLocalInventoryState.STARTED -> LocalInventoryState.STARTED
            DataLocalInventoryState.CLOSED -> LocalInventoryState.CLOSED
            DataLocalInventoryState.AUTO_CLOSED -> LocalInventoryState.AUTO_CLOSED
            DataLocalInventoryState.COUNTED -> LocalInventoryState.COUNTED
            DataLocalInventoryState.BOOKED -> LocalInventoryState.BOOKED
            DataLocalInventoryState.REOPENED -> LocalInventoryState.REOPENED
            DataLocalInventoryState.UNKNOWN -> LocalInventoryState.UNKNOWN
        }
    }
}
