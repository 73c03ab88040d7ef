/*
 * Links an incoming to a shipment request through ShipmentRequestsRepository.linkIncoming and
 * returns the request object the repository gives back.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class LinkIncomingUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * Both ids are Longs, and the argument order is the request id first, then the incoming id.
	 */
	suspend operator fun invoke(shipmentRequestId: Long, incomingId: Long): ShipmentRequest =
		repository.linkIncoming(shipmentRequestId, incomingId)

}
