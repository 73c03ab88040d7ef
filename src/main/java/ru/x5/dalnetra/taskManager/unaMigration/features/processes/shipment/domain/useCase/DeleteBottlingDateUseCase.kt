/*
 * Removes bottling dates from a shipment position through the bottling-date repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionBottlingDateRepository

@Deprecated("")
class DeleteBottlingDateUseCase(
    private val repository: ShipmentPositionBottlingDateRepository
) {

    suspend operator fun invoke(
        shipmentId: String,
        positionId: String,
        bottlingDateIds: List<Long>,
        newQuantity: Float
    ) {
        // Several ids can be removed at once, and newQuantity travels in the same call, so the
        // deletion and the quantity change reach the repository together.
        repository.deleteBottlingDates(
            shipmentId,
            positionId,
            bottlingDateIds,
            newQuantity
        )
    }
}
