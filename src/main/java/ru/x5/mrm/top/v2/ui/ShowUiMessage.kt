/*
 * Shows the screen's pending UI message through the host state when there is one, otherwise does
 * nothing.
 */
package ru.x5.mrm.top.v2.ui

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.core.exception.handler.UiMessage

suspend fun showUiMessage(
    screen: TopTaskScreen,
    uiMessageHostState: UiMessageHostState
) {
    screen.uiMessage?.let {
        uiMessageHostState.show(screen.uiMessage!!)
    }
}
