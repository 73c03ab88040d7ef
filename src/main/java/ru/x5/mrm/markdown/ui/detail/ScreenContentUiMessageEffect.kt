/*
 * Shows the detail screen's current message through the message host state.
 */
package ru.x5.mrm.markdown.ui.detail

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

class ScreenContentUiMessageEffect(
    private val screen: MarkdownDetailScreen,
    private val uiMessageHostState: UiMessageHostState
) {
    fun run() {
        val uiMessage = screen.uiMessage
        // When the screen has no message, nothing is shown.
        uiMessage?.apply(uiMessageHostState::show)
    }
}
