/*
 * Removes every CIS bound to one shipment position in a single marking repository call, keyed by
 * shipment and position ids.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionMarkingRepository

@Deprecated("")
class UnbindAllCisesUseCase(private val repository: ShipmentPositionMarkingRepository) {

    suspend operator fun invoke(shipmentId: String, positionId: String) {
        repository.unbindAllCises(shipmentId, positionId)
    }
}
