/*
 * Shows the screen's current uiMessage in the given host, and does nothing while it is null.
 */
package ru.x5.mrm.manufacture.ui.scan

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal suspend fun ManufactureScanScreen.showUiMessage(uiMessageHostState: UiMessageHostState) {
    if (uiMessage != null) {
        uiMessageHostState.show(uiMessage!!)
    }
}
