/*
 * Immutable holder for one shipment document: identifiers, recipient, dates, counts, status and
 * related enum values, with no behavior. Every nullable field may be absent, while id, docNumber,
 * positionsCount, status, affordances and documentTags are always set; documentTags is a Set, so
 * each tag appears once.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
internal class DataShipmentDocument(
    val id: String,
    val docNumber: String,
    val recipientName: String?,
    val type: DataShipmentType?,
    val rawType: String?,
    val creationDateTime: LocalDateTime?,
    val dueDateTime: LocalDateTime?,
    val positionsCount: Int,
    val status: DataShipmentStatus,
    val affordances: List<DataShipmentDocumentAffordance>,
    val markableStatus: DataMarkableStatus?,
    val documentTags: Set<DataShipmentDocumentTag>,
    val shipmentTypeCode: String?,
    val waybillNumber: String?,
    val vehicleNumber: String?
)
