/*
 * Stores production and expiration dates for one shipment position by passing them to the position
 * repository.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import java.time.LocalDateTime
import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionRepository

class UpdatePositionVeterinaryDatesUseCase(private val repository: ShipmentPositionRepository) {

    /**
     * Both ids are Strings and both dates are LocalDateTime, so the named arguments guard against
     * silent swaps; the order of the two dates is not checked here.
     */
    suspend operator fun invoke(
        shipmentId: String,
        positionId: String,
        productionDate: LocalDateTime,
        expirationDate: LocalDateTime
    ) = repository.updatePositionVeterinaryDates(
        shipmentId = shipmentId,
        positionId = positionId,
        productionDate = productionDate,
        expirationDate = expirationDate
    )
}
