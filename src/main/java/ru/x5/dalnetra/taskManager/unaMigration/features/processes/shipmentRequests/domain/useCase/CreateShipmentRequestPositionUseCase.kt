/*
 * Wraps ShipmentRequestsRepository.createShipmentRequestPosition, passing the request id and
 * position data unchanged and returning the created position.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.CreateShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class CreateShipmentRequestPositionUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * The operator form lets callers invoke the instance like a function, and the call must run in
	 * a coroutine.
	 */
	suspend operator fun invoke(shipmentRequestId: Long, data: CreateShipmentRequestPosition): ShipmentRequestPosition =
		repository.createShipmentRequestPosition(shipmentRequestId, data)

}
