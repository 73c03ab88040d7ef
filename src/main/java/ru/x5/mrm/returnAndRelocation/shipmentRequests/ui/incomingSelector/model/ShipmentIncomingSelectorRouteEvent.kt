/*
 * The navigation the selector screen can ask for: going back, opening the GK auth screen, or
 * opening the position screen with its data.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionScreenData

sealed class ShipmentIncomingSelectorRouteEvent {

    data object Back : ShipmentIncomingSelectorRouteEvent()

    data object GkAuthScreen : ShipmentIncomingSelectorRouteEvent()

    class Position(
        val positionScreenData: ShipmentRequestPositionScreenData
    ) : ShipmentIncomingSelectorRouteEvent()
}
