/*
 * Adds a bottling date and its quantity to one shipment position, handing every argument to the
 * bottling-date repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionBottlingDateRepository

@Deprecated("")
class AddBottlingDateUseCase(
    private val repository: ShipmentPositionBottlingDateRepository
) {

    suspend operator fun invoke(
        shipmentId: String,
        positionId: String,
        bottlingDate: ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate,
        quantity: Float
    ) {
        // The last argument is always false here, the same constant the update use case passes.
        repository.addBottlingDate(shipmentId, positionId, bottlingDate, quantity, false)
    }
}
