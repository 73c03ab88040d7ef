/*
 * Holds one shipment document's header data as read-only fields set at construction. As a plain
 * class rather than a data class, it compares by identity. type holds the parsed enum and rawType
 * a string form of it, and either may be null.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model

import java.time.LocalDateTime
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.ShipmentDocumentAffordance

class ShipmentDocument(
    val id: String,
    val docNumber: String,
    val recipientName: String?,
    val type: ShipmentDocumentType?,
    val rawType: String?,
    val creationDateTime: LocalDateTime?,
    val dueDateTime: LocalDateTime?,
    val positionsCount: Int,
    val status: ShipmentStatus,
    val isCompletionAvailable: Boolean,
    val markableStatus: MarkableStatus?,
    val shipmentTypeCode: ShipmentType,
    val waybillNumber: String?,
    val vehicleNumber: String?,
    val affordances: List<ShipmentDocumentAffordance>
)
