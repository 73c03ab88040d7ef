/*
 * Holds the selector screen's state; the list starts in Init, and that starting value is shared as
 * DEFAULT_STATE.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model

data class ShipmentRecipientSelectorUIState(
    val shipmentRecipientListData: ShipmentRecipientListData = ShipmentRecipientListData.Init,
) {
    companion object {
        internal val DEFAULT_STATE = ShipmentRecipientSelectorUIState()
    }
}
