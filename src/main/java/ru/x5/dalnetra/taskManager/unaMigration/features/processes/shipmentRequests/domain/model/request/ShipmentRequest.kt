/*
 * Immutable record of one shipment request: its ids, enum-parsed status and type codes,
 * timestamps, allowed actions, tags and positions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Recipient

/**
 * Only id, creationDateTime, positionsCount and contentTypeByAlcohol lack defaults, so
 * contentTypeByAlcohol must be passed even when null; positionsCount is stored as given, not taken
 * from positions.size.
 */
@Deprecated("")
data class ShipmentRequest(
    val id: Long,
    val name: String? = null,
    val status: ShipmentRequestState? = null,
    val docNumber: String? = null,
    val recipient: Recipient? = null,
    val shipmentTypeCode: ShipmentType? = null,
    val incomingTypeCode: IncomingType? = null,
    val dueDateTime: LocalDateTime? = null,
    val creationDateTime: LocalDateTime,
    val releaseDateTime: LocalDateTime? = null,
    val positionsCount: Int,
    val summaryMarkusStatus: MarkusState? = null,
    val incomingId:Long? = null,
    val packageUomName: String? = null,
    val affordances: Set<ShipmentRequestAffordance> = emptySet(),
    val documentTags: Set<DocumentTag> = emptySet(),
    val contentTypeByAlcohol: ShipmentRequestContentTypeByAlcohol?,
    val positions: List<ShipmentRequestPosition> = emptyList()
)
