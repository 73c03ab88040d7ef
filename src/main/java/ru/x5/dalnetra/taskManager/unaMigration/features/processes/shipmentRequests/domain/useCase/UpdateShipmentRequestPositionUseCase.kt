/*
 * Forwards the request id, position id and update data to
 * ShipmentRequestsRepository.updateShipmentRequestPosition unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.UpdateShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class UpdateShipmentRequestPositionUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * Returns Unit, unlike creation, which yields the new position, so callers must refetch to see
	 * the updated state.
	 */
	suspend operator fun invoke(shipmentRequestId: Long, positionId: Long, data: UpdateShipmentRequestPosition) =
		repository.updateShipmentRequestPosition(shipmentRequestId, positionId, data)

}
