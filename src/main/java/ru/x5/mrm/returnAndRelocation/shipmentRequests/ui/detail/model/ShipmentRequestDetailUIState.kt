/*
 * Pairs the screen's data with an optional position id to highlight, null meaning none.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model

data class ShipmentRequestDetailUIState(
    val data: ShipmentRequestData = ShipmentRequestData.Init,
    val highlightPositionId: Long? = null,
) {
    companion object {
        internal val DEFAULT_STATE = ShipmentRequestDetailUIState()
    }
}
