/*
 * Passes a new quantity for one position of a shipment straight to the position repository, with
 * no checks of its own.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionRepository

@Deprecated("")
class UpdatePositionQuantityUseCase(private val repository: ShipmentPositionRepository) {

    /**
     * Suspends until the repository call returns, so any exception it throws reaches the caller.
     */
    suspend operator fun invoke(shipmentId: String, positionId: String, quantity: Float) {
        repository.updatePositionQuantity(shipmentId, positionId, quantity)
    }
}
