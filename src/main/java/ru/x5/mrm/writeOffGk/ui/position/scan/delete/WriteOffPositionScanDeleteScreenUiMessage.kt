/*
 * Shows the screen's uiMessage on the host state when it is non-null; otherwise does nothing.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.delete

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal fun WriteOffPositionScanDeleteScreen.showUiMessage(state: UiMessageHostState) {
    uiMessage?.let {
        state.show(it)
    }
}
