/*
 * Shows the screen's pending uiMessage through the given host state, and does nothing when there
 * is none.
 */
package ru.x5.mrm.markdown.ui.scan.add

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

fun MarkdownDetailScanScreen.showUiMessage(uiMessageHostState: UiMessageHostState) {
    uiMessage?.let {
        uiMessageHostState.show(it)
    }
}
