/*
 * Builds the UI model of one shipment document from its domain model. Most fields are copied as
 * they are, and type, markable status, shipment type code and status are handed to the sibling
 * mappers.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.mapper

import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocument

object UiShipmentDocumentMapper : (ShipmentDocument) -> UiShipmentDocument {

    override fun invoke(document: ShipmentDocument): UiShipmentDocument {
        // Type and markable status are mapped only when present and otherwise stay null, while
        // shipment type code and status always go through their mappers. The field docNumber
        // becomes number, and creationDateTime becomes creationDate.
        return UiShipmentDocument(
            id = document.id,
            recipientName = document.recipientName,
            number = document.docNumber,
            type = document.type?.let(UiShipmentDocumentTypeMapper),
            rawType = document.rawType,
            creationDate = document.creationDateTime,
            dueDateTime = document.dueDateTime,
            positionsCount = document.positionsCount,
            markableStatus = document.markableStatus?.let(UiMarkableStatusMapper),
            shipmentTypeCode = UiShipmentTypeMapper(document.shipmentTypeCode),
            waybillNumber = document.waybillNumber,
            shipmentStatus = UiShipmentStatusMapper(document.status)
        )
    }
}
