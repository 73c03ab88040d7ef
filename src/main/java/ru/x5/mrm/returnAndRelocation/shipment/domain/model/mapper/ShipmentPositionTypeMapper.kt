/*
 * Converts a data-layer position type to the domain type of the same name, covering six kinds from
 * simple goods through marked, veterinary-risk and alcohol positions.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionType
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPositionType

object ShipmentPositionTypeMapper : (DataShipmentPositionType) -> ShipmentPositionType {
    /**
     * No else branch, so adding a DataShipmentPositionType value breaks compilation here until it
     * is mapped.
     */
    override fun invoke(type: DataShipmentPositionType): ShipmentPositionType = when (type) {
        DataShipmentPositionType.SIMPLE -> ShipmentPositionType.SIMPLE
        DataShipmentPositionType.EXTERNAL_MARKING -> ShipmentPositionType.EXTERNAL_MARKING
        DataShipmentPositionType.INTERNAL_MARKING -> ShipmentPositionType.INTERNAL_MARKING
        DataShipmentPositionType.VETERINARY_RISK -> ShipmentPositionType.VETERINARY_RISK
        DataShipmentPositionType.EXCISABLE_ALC -> ShipmentPositionType.EXCISABLE_ALC
        DataShipmentPositionType.NON_EXCISABLE_ALC -> ShipmentPositionType.NON_EXCISABLE_ALC
    }
}
