/*
 * Unbinds one CIS string from a shipment position through the marking repository, taking the same
 * arguments as the bind use case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionMarkingRepository

@Deprecated("")
class UnbindCisUseCase(private val repository: ShipmentPositionMarkingRepository) {

    suspend operator fun invoke(shipmentId: String, positionId: String, cis: String) {
        repository.unbindCis(shipmentId, positionId, cis)
    }
}
