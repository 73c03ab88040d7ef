/*
 * Forwards a request id to ShipmentRequestsRepository.shipmentRequestRelease unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class ShipmentRequestReleaseUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * Returns Unit, so callers must reload to see the released state.
	 */
	suspend operator fun invoke(shipmentRequestId: Long) =
		repository.shipmentRequestRelease(shipmentRequestId)

}
