/*
 * Converts a domain local inventory state to its UI state: OPEN and REOPENED both become NEW,
 * STARTED becomes IN_PROGRESS, COUNTED stays COUNTED, and every other state falls to UNKNOWN
 * through the else branch.
 */
package ru.x5.mrm.inventory.local.v2.ui.mapper

import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryState

object UiLocalInventoryStateMapper : Function1<LocalInventoryState, UiLocalInventoryState> {
    override fun invoke(
        domain: LocalInventoryState
    ): UiLocalInventoryState = when (domain) {
        LocalInventoryState.OPEN,
        LocalInventoryState.REOPENED -> UiLocalInventoryState.NEW

        LocalInventoryState.STARTED -> UiLocalInventoryState.IN_PROGRESS
        LocalInventoryState.COUNTED -> UiLocalInventoryState.COUNTED

        else -> UiLocalInventoryState.UNKNOWN
    }
}
