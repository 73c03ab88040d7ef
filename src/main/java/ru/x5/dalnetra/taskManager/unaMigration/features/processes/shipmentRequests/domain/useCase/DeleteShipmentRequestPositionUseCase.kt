/*
 * Forwards both ids to ShipmentRequestsRepository.deleteShipmentRequestPosition unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class DeleteShipmentRequestPositionUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * The expression body infers Unit from the repository call, so nothing is returned to check.
	 */
	suspend operator fun invoke(shipmentRequestId: Long, positionId: Long) =
		repository.deleteShipmentRequestPosition(shipmentRequestId, positionId)

}
