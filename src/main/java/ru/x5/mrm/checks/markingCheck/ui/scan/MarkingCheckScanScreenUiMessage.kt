/*
 * Shows the screen's message in the host state, and dismisses the host when that message is null.
 */
package ru.x5.mrm.checks.markingCheck.ui.scan

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

private fun syncUiMessage(screen: MarkingCheckScanScreen, state: UiMessageHostState) {
    screen.uiMessage
        ?.let(state::show)
        ?: state.dismiss()
}
