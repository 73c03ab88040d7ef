/*
 * Shows the screen's current uiMessage on the given host state, doing nothing when there is none.
 */
package ru.x5.mrm.markdown.ui.main

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

private fun MarkdownMainScreen.showUiMessage(state: UiMessageHostState) {
    if (uiMessage != null) {
        val message = uiMessage
        state.show(message!!)
    }
}
