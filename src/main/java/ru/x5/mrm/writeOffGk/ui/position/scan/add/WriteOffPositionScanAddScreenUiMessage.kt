/*
 * Keeps the host in step with the screen's uiMessage, showing it when present and dismissing any
 * shown message when null.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

fun WriteOffPositionScanAddScreen.showUiMessage(uiMessageHostState: UiMessageHostState) {
    val message = uiMessage
    if (message != null) {
        uiMessageHostState.show(message)
    } else {
        uiMessageHostState.dismiss()
    }
}
