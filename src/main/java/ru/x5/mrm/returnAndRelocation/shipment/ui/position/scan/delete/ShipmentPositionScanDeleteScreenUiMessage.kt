/*
 * Shows the screen's uiMessage on the given host state, suspending while it shows, and does
 * nothing when uiMessage is null.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal suspend fun ShipmentPositionScanDeleteScreen.showUiMessage(state: UiMessageHostState) {
    if (this.uiMessage != null) state.show(this.uiMessage!!)
}
