/*
 * Searches one shipment request for an item through
 * ShipmentRequestsRepository.shipmentRequestItemSearch and returns the match, or null, unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ShipmentRequestProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class ShipmentRequestItemSearchUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * The key types are mixed: the request id is a Long and the item id is a String. A null result
	 * is passed straight on.
	 */
	suspend operator fun invoke(shipmentRequestId: Long, itemId: String): ShipmentRequestProduct? =
		repository.shipmentRequestItemSearch(shipmentRequestId, itemId)

}
