/*
 * Suspending extension that shows the screen's uiMessage on the host; a null message shows
 * nothing.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal suspend fun ScanAlcoholSetScreen.showUiMessage(uiMessageHostState: UiMessageHostState) {
    uiMessage?.let { uiMessageHostState.show(it) }
}
