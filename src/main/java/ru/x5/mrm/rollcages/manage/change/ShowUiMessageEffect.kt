/*
 * Shows the screen's current UI message through the host state, or does nothing when there is
 * none.
 */
package ru.x5.mrm.rollcages.manage.change

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal class ShowUiMessageEffect(
    private val screen: ChangeRcScreen,
    private val uiMessageHostState: UiMessageHostState,
) {

    fun run() {
        screen.uiMessage?.let(uiMessageHostState::show)
    }
}
