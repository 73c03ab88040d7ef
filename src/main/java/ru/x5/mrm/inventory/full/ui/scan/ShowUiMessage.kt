/*
 * Shows the screen's pending message, if there is one, in the given host; a null message does
 * nothing.
 */
package ru.x5.mrm.inventory.full.ui.scan

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

suspend fun FullInventoryScanScreen.showUiMessage(uiMessageHostState: UiMessageHostState) {
    uiMessage?.let { uiMessageHostState.show(it) }
}
