/*
 * Fetches photos through ShipmentRequestsRepository.loadProductPhotos, forwarding the PLU string
 * and returning the list unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ProductPhoto
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class LoadProductPhotosUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * pluList is one String, so callers must join several PLUs themselves before calling.
	 */
	suspend operator fun invoke(pluList: String): List<ProductPhoto> =
		repository.loadProductPhotos(pluList)

}
