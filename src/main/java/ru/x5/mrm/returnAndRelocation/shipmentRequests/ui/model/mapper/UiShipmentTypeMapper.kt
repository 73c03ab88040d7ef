/*
 * Translates a non-null ShipmentType to its UI counterpart, giving null for UNKNOWN; the when has
 * no else, so any added constant must be handled here.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentType

object UiShipmentTypeMapper : (ShipmentType) -> UiShipmentType? {
    override fun invoke(data: ShipmentType): UiShipmentType? = when (data) {
        ShipmentType.FK -> UiShipmentType.FK
        ShipmentType.RL -> UiShipmentType.RL
        ShipmentType.UNKNOWN -> null
    }

}
