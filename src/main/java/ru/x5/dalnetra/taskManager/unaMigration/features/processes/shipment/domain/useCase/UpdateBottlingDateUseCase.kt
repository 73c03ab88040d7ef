/*
 * Updates a bottling date of a shipment position with a new quantity through the bottling-date
 * repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionBottlingDateRepository

@Deprecated("")
class UpdateBottlingDateUseCase(
    private val repository: ShipmentPositionBottlingDateRepository
) {

    suspend operator fun invoke(
        shipmentId: String,
        positionId: String,
        bottlingDate: ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate,
        newQuantity: Float
    ) {
        // The last argument is a constant false, matching the add use case, so both writes to the
        // repository pass the same flag value.
        repository.updateBottlingDate(
            shipmentId,
            positionId,
            bottlingDate,
            newQuantity,
            false
        )
    }
}
