/*
 * Builds a domain shipment document from its data form, handing status, type, markable status and
 * actions to their own mappers and deriving whether completion is available.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentDocumentAffordance
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentDocumentTag
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.MarkableStatus
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentType

object ShipmentDocumentMapper : (DataShipmentDocument) -> ShipmentDocument {
    override fun invoke(
        data: DataShipmentDocument,
    ): ShipmentDocument {
        // Markable status is mapped once and reused for both the completion flag and the
        // markableStatus field; a null data value stays null.
        val markableStatus = data.markableStatus?.let { ShipmentMarkableStatusMapper(it) }
        // Completion is available when the status is REQUIRES_SCAN and the tags include MARKABLE,
        // or when the actions include FINISH; for example SCANNED without FINISH gives false. An
        // unrecognised shipment type code becomes UNKNOWN, while a null type stays null.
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
            isCompletionAvailable = (markableStatus == MarkableStatus.REQUIRES_SCAN) and data.documentTags.contains(DataShipmentDocumentTag.MARKABLE) || data.affordances.contains(DataShipmentDocumentAffordance.FINISH),
            markableStatus = markableStatus,
            shipmentTypeCode = ShipmentType.of(data.shipmentTypeCode) ?: ShipmentType.UNKNOWN,
            waybillNumber = data.waybillNumber,
            vehicleNumber = data.vehicleNumber,
            affordances = data.affordances.map(ShipmentDocumentAffordanceMapper)
        )
    }
}
