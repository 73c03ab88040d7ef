/*
 * Shows the screen's current message in the given host, and does nothing when that message is
 * null.
 */
package ru.x5.mrm.comments.ui.compose

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal suspend fun showUiMessage(
    screen: CommentScreen,
    state: UiMessageHostState
    ) {
    screen.uiMessage?.let { state.show(it) }
}
