package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

// Shows the screen's pending UI message, if any, in the given host.
internal suspend fun ActMarkingScanDeleteScreen.showUiMessage(uiMessageHostState: UiMessageHostState) {
    // A null message leaves the host untouched, and nothing is cleared here.
    uiMessage?.let { uiMessageHostState.show(it) }
}
