/*
 * Maps the domain shipment type to the UI type of the same name; the exhaustive when needs a new
 * branch for any added ShipmentType value.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.mapper

import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentType
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentType

object UiShipmentTypeMapper : (ShipmentType) -> UiShipmentType {

    override fun invoke(data: ShipmentType): UiShipmentType {
        return when (data) {
            ShipmentType.RL -> UiShipmentType.RL
            ShipmentType.FK -> UiShipmentType.FK
            ShipmentType.UNKNOWN -> UiShipmentType.UNKNOWN
        }
    }
}
