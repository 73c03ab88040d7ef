/*
 * Shows the task screen's current UI message, if set, through the message host state.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal fun uiMessageEffect(
    screen: COTaskScreen,
    state: UiMessageHostState,
) {
    if (screen.uiMessage != null) {
        state.show(screen.uiMessage!!)
    }
}
