/*
 * Builds a CreateShipmentRequest from caller input plus a generated due date, hands it to the
 * repository and returns the created request.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.CreateShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.repository.ShipmentRequestsRepository

@Deprecated("")
class CreateShipmentRequestUseCase(
	private val repository: ShipmentRequestsRepository
) {
	/**
	 * dueDate is always today's date from LocalDate.now(), formatted with
	 * LocalDateTimeFormat.dd_MM_yyyy. shipmentTypeCode is sent as the enum constant's name, so
	 * renaming a constant changes what is sent. A caller that skips recyclable must pass
	 * shipmentTypeCode by name.
	 */
	suspend operator fun invoke(recipientId: String, name: String, recyclable: Boolean? = null, shipmentTypeCode: ShipmentType): ShipmentRequest =
			repository.createShipmentRequest(
					CreateShipmentRequest(
							name = name,
							dueDate = LocalDate.now().format(LocalDateTimeFormat.dd_MM_yyyy),
							recipientId = recipientId,
							shipmentTypeCode = shipmentTypeCode.name,
							recyclable = recyclable,
					)
			)

}
