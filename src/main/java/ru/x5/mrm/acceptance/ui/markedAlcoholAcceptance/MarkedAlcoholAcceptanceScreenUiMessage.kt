/*
 * Keeps the message host in step with the screen's uiMessage: it shows the message when one is set
 * and calls dismiss otherwise.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal  suspend fun MarkedAlcoholAcceptanceScreen.showUiMessage(uiMessageHostState: UiMessageHostState) {
    if (uiMessage != null) {
        uiMessageHostState.show(uiMessage!!)
    } else {
        uiMessageHostState.dismiss()
    }
}
