/*
 * Closed set of navigation requests the shipment document details screen can emit; a `when` over
 * it must handle all five subclasses, and only Position carries a payload.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model

import ru.x5.mrm.returnAndRelocation.shipment.ui.position.ShipmentPositionScreenData

sealed class ShipmentDocumentDetailsRouteEvent {
    data object Back : ShipmentDocumentDetailsRouteEvent()

    data object AuthGk : ShipmentDocumentDetailsRouteEvent()

    /**
     * Position is a plain class, not a data class, so two instances compare by identity rather
     * than by screenData.
     */
    class Position(val screenData: ShipmentPositionScreenData) : ShipmentDocumentDetailsRouteEvent()

    data object Release : ShipmentDocumentDetailsRouteEvent()

    data object Scan : ShipmentDocumentDetailsRouteEvent()
}
