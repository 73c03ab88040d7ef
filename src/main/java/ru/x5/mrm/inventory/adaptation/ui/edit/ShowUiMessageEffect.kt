/*
 * Shows the screen's current uiMessage in the given host state, doing nothing when it is null.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal fun InventoryLocalEditScreen.showUiMessage(state: UiMessageHostState) {
    uiMessage?.let { message -> state.show(message) }
}
