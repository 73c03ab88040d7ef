/*
 * Binds one alcohol stamp string to a position of a shipment through the marking repository,
 * adding no checks or state of its own.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionMarkingRepository

@Deprecated("")
class BindAlcoholStampUseCase(
    private val repository: ShipmentPositionMarkingRepository
) {

    suspend operator fun invoke(shipmentId: String, positionId: String, stamp: String) {
        repository.bindAlcoholStamp(shipmentId, positionId, stamp)
    }
}
