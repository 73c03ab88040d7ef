/*
 * Forwards a request id and a product PLU to ShipmentRequestsRepository.getShipmentDefects and
 * returns the defect list as is.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.Defect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class GetShipmentDefectsUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * Defects are scoped to one request and one product PLU together.
	 */
	suspend operator fun invoke(shipmentRequestId: Long, productPlu: String): List<Defect> =
		repository.getShipmentDefects(shipmentRequestId, productPlu)

}
