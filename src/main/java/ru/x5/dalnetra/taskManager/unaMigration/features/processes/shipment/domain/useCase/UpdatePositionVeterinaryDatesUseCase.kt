/*
 * Forwards a position's production and expiration dates within a shipment to the position
 * repository unchanged, as one suspending call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionRepository

@Deprecated(message = "")
class UpdatePositionVeterinaryDatesUseCase(private val repository: ShipmentPositionRepository) {

    /**
     * Neither date is checked here, so an expiration date earlier than the production date is
     * passed on as given.
     */
    suspend operator fun invoke(shipmentId: String, positionId: String, productionDate: LocalDateTime, expirationDate: LocalDateTime) {
        repository.updatePositionVeterinaryDates(shipmentId, positionId, productionDate, expirationDate)
    }
}
