/*
 * Holds the recipient, name and shipment type chosen for a shipment request being created.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentType

@Deprecated("")
data class ShipmentRequestCreationData(
    val recipient: Recipient? = null,
    var name: String? = null,
    val shipmentTypeCode: ShipmentType? = null,
)
