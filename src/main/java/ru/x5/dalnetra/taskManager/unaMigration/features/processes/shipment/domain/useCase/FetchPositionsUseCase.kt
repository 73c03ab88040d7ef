/*
 * Returns every position of one shipment as the position repository gives it, with no filtering or
 * reordering, and each call asks the repository afresh.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionRepository

@Deprecated("")
class FetchPositionsUseCase(
    private val repository: ShipmentPositionRepository,
) {

    suspend operator fun invoke(shipmentId: String): List<ShipmentPosition> {
        return repository.fetchPositions(shipmentId)
    }
}
