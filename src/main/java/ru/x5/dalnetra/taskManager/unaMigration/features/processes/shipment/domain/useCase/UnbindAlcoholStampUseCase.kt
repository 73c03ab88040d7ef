/*
 * Removes one alcohol stamp from a shipment position through the marking repository, taking the
 * same three arguments as the stamp-binding use case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionMarkingRepository

@Deprecated("")
class UnbindAlcoholStampUseCase(
    private val repository: ShipmentPositionMarkingRepository
) {

    suspend operator fun invoke(shipmentId: String, positionId: String, stamp: String) {
        repository.unbindAlcoholStamp(shipmentId, positionId, stamp)
    }
}
