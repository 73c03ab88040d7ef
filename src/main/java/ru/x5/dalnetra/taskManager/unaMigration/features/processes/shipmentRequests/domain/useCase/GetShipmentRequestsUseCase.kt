/*
 * Lists shipment requests through ShipmentRequestsRepository.getShipmentRequests, forwarding the
 * released filter.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class GetShipmentRequestsUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * Omitting released passes null, the same default the repository declares, so both layers
	 * agree on the omitted case.
	 */
	suspend operator fun invoke(released: Boolean? = null): List<ShipmentRequest> =
		repository.getShipmentRequests(released)

}
