/*
 * Holds the screen's list data, starting from Init; DEFAULT_STATE is one shared default instance.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model

data class ShipmentRequestListUIState(
    val shipmentRequestListData: ShipmentRequestListData = ShipmentRequestListData.Init
) {

    companion object {
        internal val DEFAULT_STATE = ShipmentRequestListUIState()
    }
}
