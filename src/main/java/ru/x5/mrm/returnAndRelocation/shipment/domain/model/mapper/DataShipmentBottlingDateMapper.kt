/*
 * Turns a domain bottling date into its data-layer form, the direction UpdateBottlingDateUseCase
 * needs before passing a changed date to the repository.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionBottlingDate
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition

object DataShipmentBottlingDateMapper : (ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate) -> DataShipmentPositionBottlingDate {
    override fun invoke(bottlingDate: ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate): DataShipmentPositionBottlingDate {
        // Id, date and quantity are passed across as they are; nothing is checked or converted.
        return DataShipmentPositionBottlingDate(
            id = bottlingDate.id,
            date = bottlingDate.date,
            quantity = bottlingDate.quantity,
        )
    }
}
