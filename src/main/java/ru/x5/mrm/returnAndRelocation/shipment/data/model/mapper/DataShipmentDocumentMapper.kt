/*
 * Converts a ShipmentResponse into a DataShipmentDocument field by field. Date strings are parsed,
 * type and status codes become enums, and affordance and tag lists are mapped. Missing lists
 * become empty collections and missing dates stay null.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.returnAndRelocation.shipment.data.api.response.ShipmentResponse
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataMarkableStatus
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentDocumentTag
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentStatus
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentType

object DataShipmentDocumentMapper : (ShipmentResponse) -> DataShipmentDocument {
    override fun invoke(response: ShipmentResponse) = with(response) {
        // type can be null for an unrecognised code while rawType keeps the original string, but
        // status throws on an unrecognised code. Creation time is parsed with seconds, while the
        // due date is a date only. Tags that DataShipmentDocumentTag.of turns into null are
        // dropped, and duplicate tags collapse into one entry in the set.
        DataShipmentDocument(
            id = id,
            docNumber = docNumber,
            recipientName = recipientName,
            type = DataShipmentType.of(typeCode),
            rawType = typeCode,
            creationDateTime = creationDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            dueDateTime = dueDateTime?.parse(DateTimePattern.DD_MM_YYYY),
            positionsCount = positionsCount,
            status = DataShipmentStatus.of(statusCode),
            affordances = affordances?.map(DataShipmentDocumentAffordanceMapper) ?: emptyList(),
            markableStatus = markableStatus?.let(DataMarkableStatus::of),
            documentTags = documentTags?.mapNotNull(DataShipmentDocumentTag::of)?.toSet() ?: emptySet(),
            shipmentTypeCode = returnType,
            waybillNumber = waybillNumber,
            vehicleNumber = vehicleNumber
        )
    }
}
