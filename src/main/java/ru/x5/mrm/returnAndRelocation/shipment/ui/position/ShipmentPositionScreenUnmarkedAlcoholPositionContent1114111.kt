/*
 * Click handler for one bottling-date row of an unmarked alcohol position. On each call it posts a
 * BottlingDateClick event to the screen, carrying the id of the date it was built with.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent

internal class ShipmentPositionScreenUnmarkedAlcoholPositionContent1114111(
    private val screen: ShipmentPositionScreen,
    private val date: UiShipmentPosition.UiUnmarkedAlcoholPosition.UiBottlingDate,
) : () -> Unit {

    override fun invoke() {
        screen.postEvent(ShipmentPositionUIEvent.BottlingDateClick(date.id))
    }
}
