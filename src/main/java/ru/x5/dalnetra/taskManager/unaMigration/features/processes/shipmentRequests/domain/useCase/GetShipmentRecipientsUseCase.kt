/*
 * Passes the search text to ShipmentRequestsRepository.getShipmentRecipients and returns the
 * recipients unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class GetShipmentRecipientsUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * A null searchQuery is forwarded as is, and this use case adds no default.
	 */
	suspend operator fun invoke(searchQuery: String?): List<Recipient> =
		repository.getShipmentRecipients(searchQuery)

}
