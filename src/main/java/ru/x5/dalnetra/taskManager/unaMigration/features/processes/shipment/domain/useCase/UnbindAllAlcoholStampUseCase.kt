/*
 * Removes all alcohol stamps from one shipment position at once through the marking repository,
 * using only the shipment and position ids and no stamp.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionMarkingRepository

@Deprecated("")
class UnbindAllAlcoholStampUseCase(private val repository: ShipmentPositionMarkingRepository) {

    suspend operator fun invoke(shipmentId: String, positionId: String) {
        repository.unbindAllAlcoholStamps(shipmentId, positionId)
    }
}
