/*
 * Syncs the message host with the screen's uiMessage: shows it when set, otherwise dismisses it.
 */
package ru.x5.mrm.printCis.ui

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal fun showUiMessage(
    screen: PrintCisScreen,
    uiMessageState: UiMessageHostState
) {
    if (screen.uiMessage != null) {
        uiMessageState.show(screen.uiMessage!!)
    } else {
        uiMessageState.dismiss()
    }
}
