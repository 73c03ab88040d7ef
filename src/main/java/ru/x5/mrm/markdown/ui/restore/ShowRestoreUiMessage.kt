/*
 * Shows the screen's pending uiMessage on the host, skipping null.
 */
package ru.x5.mrm.markdown.ui.restore

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

fun showRestoreUiMessage(
    screen: RestoreAlcoholStampScreen,
    state: UiMessageHostState
) {
    screen.uiMessage?.let { state.show(it) }
}
