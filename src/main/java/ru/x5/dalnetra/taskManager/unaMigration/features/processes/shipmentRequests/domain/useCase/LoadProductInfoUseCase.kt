/*
 * Fetches product info by item id through ShipmentRequestsRepository.loadProductInfo and returns
 * it unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class LoadProductInfoUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * The nullable result is passed on, so callers must handle null.
	 */
	suspend operator fun invoke(itemId: String): ProductInfo? =
		repository.loadProductInfo(itemId)

}
