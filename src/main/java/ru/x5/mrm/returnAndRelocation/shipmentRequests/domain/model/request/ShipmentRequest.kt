/*
 * Immutable record of a shipment request with its recipient, type codes, timestamps, statuses,
 * allowed actions, document tags and positions. Only id, creationDateTime, positionsCount and
 * contentTypeByAlcohol have no defaults; the rest start as null or empty.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request

import java.time.LocalDateTime

import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.Recipient

/**
 * positionsCount is held apart from positions, so nothing here keeps the two equal; copy() makes
 * changed instances.
 */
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
    val incomingId: Long? = null,
    val packageUomName: String? = null,
    val affordances: Set<ShipmentRequestAffordance> = emptySet(),
    val documentTags: Set<DocumentTag> = emptySet(),
    val contentTypeByAlcohol: ShipmentRequestContentTypeByAlcohol?,
    val positions: List<ShipmentRequestPosition> = listOf(),
)
