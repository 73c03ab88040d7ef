/*
 * Shows the screen's UI message in the given host state; a null message shows nothing.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

suspend fun ShipmentPositionScanAddScreen.showUiMessage(state: UiMessageHostState) {
    uiMessage?.let { state.show(it) }
}
