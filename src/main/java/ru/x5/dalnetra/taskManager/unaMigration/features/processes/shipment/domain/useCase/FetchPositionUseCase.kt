/*
 * Loads one position of a shipment, keyed by both shipment id and position id, from the position
 * repository; the return type is non-null, so no null result passes through.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionRepository

@Deprecated("")
class FetchPositionUseCase(private val positionRepository: ShipmentPositionRepository) {

    suspend operator fun invoke(shipmentId: String, positionId: String): ShipmentPosition {
        return positionRepository.fetchPosition(shipmentId, positionId)
    }
}
