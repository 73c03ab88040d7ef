/*
 * Converts a domain bottling date of an unmarked alcohol position to its UI counterpart, copying
 * id, date and quantity unchanged.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.mapper

import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

object UiShipmentUnmarkedAlcoholPositionBottlingDateMapper :
    (ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate) -> UiShipmentPosition.UiUnmarkedAlcoholPosition.UiBottlingDate {

    override fun invoke(bottlingDate: ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate)
            : UiShipmentPosition.UiUnmarkedAlcoholPosition.UiBottlingDate {

        return with(bottlingDate) {
            // Arguments are positional, so their order must match the UI class's constructor.
            UiShipmentPosition.UiUnmarkedAlcoholPosition.UiBottlingDate(
                id,
                date,
                quantity
            )
        }
    }
}
