/*
 * Fetches one shipment request by id through
 * ShipmentRequestsRepository.getShipmentRequestWithPositions and returns it unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class GetShipmentRequestWithPositionsUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * The return type is non-null, so a missing id cannot come back as null here.
	 */
	suspend operator fun invoke(id: Long): ShipmentRequest =
		repository.getShipmentRequestWithPositions(id)

}
