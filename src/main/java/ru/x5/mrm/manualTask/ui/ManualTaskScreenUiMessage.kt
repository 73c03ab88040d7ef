/*
 * Shows the screen's pending UI message in the host, if there is one.
 */
package ru.x5.mrm.manualTask.ui

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal fun UiMessageHostState.showUiMessage(screen: ManualTaskScreen) {
    if (screen.uiMessage != null) {
        show(screen.uiMessage!!)
    }
}
