/*
 * Builds the domain ShipmentDocument from a data-layer document, converting enums through the
 * other mappers in this package and deriving whether the document can be completed. A missing
 * markable status or type stays null, an unrecognised shipment type code becomes
 * ShipmentType.UNKNOWN, and the affordances are mapped one by one in list order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentDocumentAffordance
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentDocumentTag
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.MarkableStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentType

@Deprecated("")
internal object ShipmentDocumentMapper {

    operator fun invoke(data: DataShipmentDocument): ShipmentDocument {
        // This is converted once up front because it feeds both the markableStatus field and the
        // completion check.
        val markableStatus = data.markableStatus?.let { ShipmentMarkableStatusMapper(it) }
        // isCompletionAvailable is true when a FINISH affordance is present, or when the status is
        // REQUIRES_SCAN and the MARKABLE tag is present. For example, empty affordances, status
        // REQUIRES_SCAN and tags [MARKABLE] give true; dropping the tag, or having a null status,
        // gives false.
        return ShipmentDocument(
            id = data.id,
            docNumber = data.docNumber,
            recipientName = data.recipientName,
            type = data.type?.let { ShipmentTypeMapper(it) },
            rawType = data.rawType,
            creationDateTime = data.creationDateTime,
            dueDateTime = data.dueDateTime,
            positionsCount = data.positionsCount,
            status = ShipmentStatusMapper(data.status),
            isCompletionAvailable = data.affordances.contains(DataShipmentDocumentAffordance.FINISH)
                    || (
                    markableStatus == MarkableStatus.REQUIRES_SCAN
                            && data.documentTags.contains(DataShipmentDocumentTag.MARKABLE)
                    ),
            markableStatus = markableStatus,
            shipmentTypeCode = ShipmentType.of(data.shipmentTypeCode) ?: ShipmentType.UNKNOWN,
            waybillNumber = data.waybillNumber,
            vehicleNumber = data.vehicleNumber,
            affordances = data.affordances.map { ShipmentDocumentAffordanceMapper(it) }
        )
    }
}
