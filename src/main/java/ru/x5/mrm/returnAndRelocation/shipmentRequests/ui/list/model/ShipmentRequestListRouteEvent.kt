/*
 * Navigation targets the list screen can emit: authorization screen, back, a request's detail by
 * id, or creation.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model

sealed class ShipmentRequestListRouteEvent {

    data object GkAuthScreen : ShipmentRequestListRouteEvent()

    data object Back : ShipmentRequestListRouteEvent()

    class Detail(val shipmentRequestId: Long) : ShipmentRequestListRouteEvent()

    data object Create : ShipmentRequestListRouteEvent()

}
