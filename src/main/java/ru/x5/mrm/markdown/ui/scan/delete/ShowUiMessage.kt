/*
 * Shows the delete screen's message through the host state; a null message shows nothing.
 */
package ru.x5.mrm.markdown.ui.scan.delete

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal suspend fun showUiMessage(screen: MarkdownDetailScanDeleteScreen, state: UiMessageHostState) {
    screen.uiMessage?.let {
        state.show(it)
    }
}
