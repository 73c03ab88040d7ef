/*
 * Records a bottling date with a quantity on one shipment position, converting the domain date to
 * the repository's form before the write is delegated.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionBottlingDateRepository
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.DataShipmentBottlingDateMapper

class AddBottlingDateUseCase(private val repository: ShipmentPositionBottlingDateRepository) {
    suspend operator fun invoke(shipmentId: String,
                                positionId: String,
                                bottlingDate: ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate,
                                quantity: Float
    ) {
        // The mapper converts the domain BottlingDate first, and the final flag is always false
        // here, so callers cannot choose it.
        return repository.addBottlingDate(shipmentId, positionId, DataShipmentBottlingDateMapper(bottlingDate), quantity, false)
    }
}
