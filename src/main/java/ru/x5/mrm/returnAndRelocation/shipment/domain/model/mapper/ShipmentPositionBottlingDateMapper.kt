/*
 * Turns a data-layer bottling date into the domain form nested in the unmarked alcohol position,
 * the reverse of DataShipmentBottlingDateMapper.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionBottlingDate
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition

object ShipmentPositionBottlingDateMapper : (DataShipmentPositionBottlingDate) -> ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate {
    override fun invoke(data: DataShipmentPositionBottlingDate): ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate {
        // Id, date and quantity are copied unchanged, so mapping there and back keeps all three.
        return ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate(
            id = data.id,
            date = data.date,
            quantity = data.quantity,
        )
    }
}
