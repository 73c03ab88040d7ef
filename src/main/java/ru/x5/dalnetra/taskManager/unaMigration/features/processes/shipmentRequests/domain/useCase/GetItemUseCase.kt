/*
 * Looks up an item by PLU through ShipmentRequestsRepository.getItem and returns it unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ItemExtended
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class GetItemUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * Returns a non-null ItemExtended, unlike LoadProductInfoUseCase, whose result may be null.
	 */
	suspend operator fun invoke(plu: String): ItemExtended =
		repository.getItem(plu)

}
