/*
 * Binds a single CIS string to one shipment position by passing the ids and the code unchanged to
 * the marking repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionMarkingRepository

@Deprecated("")
class BindCisUseCase(private val repository: ShipmentPositionMarkingRepository) {

    suspend operator fun invoke(shipmentId: String, positionId: String, cis: String) {
        repository.bindCis(shipmentId, positionId, cis)
    }
}
