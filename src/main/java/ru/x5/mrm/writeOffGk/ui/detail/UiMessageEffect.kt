/*
 * Mirrors the screen's current message into the host state: shows it when present, otherwise
 * dismisses.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

@Suppress("FunctionName")
private suspend fun uiMessageEffect(
    screen: DocumentDetailScreen,
    state: UiMessageHostState,
) {
    val message = screen.uiMessage
    if (message != null) {
        state.show(message)
    } else {
        state.dismiss()
    }
}
