/*
 * Shows the screen's pending UI message through the message host, and does nothing when the screen
 * has no message.
 */
package ru.x5.mrm.planogram.placement.ui

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal class ShowUiMessage(
    private val screen: PlanogramPlacementScreen,
    private val uiMessageHostState: UiMessageHostState,
) {
    operator fun invoke() {
        screen.uiMessage?.let { uiMessageHostState.show(it) }
    }
}
