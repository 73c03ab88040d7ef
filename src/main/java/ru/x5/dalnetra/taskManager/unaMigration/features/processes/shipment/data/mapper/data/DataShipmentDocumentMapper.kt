/*
 * Builds the data-layer shipment document from a ShipmentResponse. Type and status codes go
 * through their enum factories, and affordance strings go through
 * DataShipmentDocumentAffordanceMapper. Date strings are parsed into LocalDateTime values. Every
 * nullable response field stays null except the affordance and tag collections.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.data

import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce.ShipmentResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataMarkableStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentDocumentTag
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentType

@Deprecated("")
internal object DataShipmentDocumentMapper {

    /**
     * Null affordances and tags fall back to empty collections, so the result never holds null for
     * either. typeCode feeds both type and rawType.
     */
    operator fun invoke(response: ShipmentResponse): DataShipmentDocument {
        // Creation time is parsed as a full date-time. The due date carries only a day, so
        // atTime(0, 0) sets it to midnight of that day. Either field stays null when the response
        // omits it. A due date string that LocalDate.parse cannot read throws, and the whole
        // mapping throws with it.
        return DataShipmentDocument(
            id = response.id,
            docNumber = response.docNumber,
            recipientName = response.recipientName,
            type = DataShipmentType.of(response.typeCode),
            rawType = response.typeCode,
            creationDateTime = response.creationDateTime
                ?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it) },
            dueDateTime = response.dueDateTime
                ?.let { LocalDate.parse(it, LocalDateTimeFormat.dd_MM_yyyy) }
                ?.atTime(0, 0),
            positionsCount = response.positionsCount,
            status = DataShipmentStatus.of(response.statusCode),
            affordances = response.affordances
                ?.map { DataShipmentDocumentAffordanceMapper(it) }
                ?: emptyList(),
            markableStatus = response.markableStatus?.let { DataMarkableStatus.of(it) },
            documentTags = response.documentTags?.mapNotNull {
                // mapNotNull drops any tag for which the factory yields null. toSet then collapses
                // duplicate tags, so two equal tags in the response become one entry.
                DataShipmentDocumentTag.of(it)
            }?.toSet() ?: emptySet(),
            shipmentTypeCode = response.returnType,
            waybillNumber = response.waybillNumber,
            vehicleNumber = response.vehicleNumber,
        )
    }
}
