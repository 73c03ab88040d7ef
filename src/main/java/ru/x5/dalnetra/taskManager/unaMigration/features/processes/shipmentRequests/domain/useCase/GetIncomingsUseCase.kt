/*
 * Forwards the supplier and item ids to ShipmentRequestsRepository.getIncomings and returns its
 * list as is.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Incoming
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class GetIncomingsUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * Both ids are Strings, unlike the Long shipment request ids used elsewhere.
	 */
	suspend operator fun invoke(supplierId: String, itemId: String): List<Incoming> =
		repository.getIncomings(supplierId, itemId)

}
