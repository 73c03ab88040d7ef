/*
 * Actions the list screen reports: start, retry, refresh, back, tapping or creating a request, and
 * authorization success.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model

sealed class ShipmentRequestListUIEvent {

    data object Init : ShipmentRequestListUIEvent()

    data object Retry : ShipmentRequestListUIEvent()

    class Update(
        val isShipmentRequestRelease: Boolean
    ) : ShipmentRequestListUIEvent()

    data object BackClick : ShipmentRequestListUIEvent()

    /**
     * The id is a Long, the same type as Detail's shipmentRequestId, so a tap can map straight to
     * navigation.
     */
    class ShipmentRequestClick(val id: Long) : ShipmentRequestListUIEvent()

    data object Create : ShipmentRequestListUIEvent()

    data object GkAuthSuccess : ShipmentRequestListUIEvent()


}
