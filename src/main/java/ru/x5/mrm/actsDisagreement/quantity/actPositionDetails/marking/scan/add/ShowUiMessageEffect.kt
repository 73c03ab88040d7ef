/*
 * Suspends while the host state shows the screen's UI message, and does nothing when that message
 * is null.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal suspend fun showUiMessage(screen: ActMarkingScanAddScreen, uiMessageHostState: UiMessageHostState) {
    screen
        .uiMessage
        ?.let {
            uiMessageHostState.show(it)
        }
}
