package ru.x5.mrm.returnAndRelocation.shipment.domain.model

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionBottlingDateRepository
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.DataShipmentBottlingDateMapper

internal class UpdateBottlingDateUseCase(
    private val repository: ShipmentPositionBottlingDateRepository,
) {

    /**
     * Always sends isExcessQuantity = false, so the new quantity is never taken as an excess. The
     * bottling date is converted to its data form first.
     */
    suspend operator fun invoke(shipmentId: String, positionId: String, bottlingDate: ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate, newQuantity: Float) {
        repository.updateBottlingDate(
            shipmentId = shipmentId,
            positionId = positionId,
            bottlingDate = DataShipmentBottlingDateMapper(bottlingDate),
            newQuantity = newQuantity,
            isExcessQuantity = false,
        )
    }
}
