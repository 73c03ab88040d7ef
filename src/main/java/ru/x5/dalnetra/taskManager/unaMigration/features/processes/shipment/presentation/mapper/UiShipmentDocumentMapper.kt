/*
 * Builds the UiShipmentDocument that the document list State holds from a domain ShipmentDocument.
 * Plain fields are copied, and enum-like fields are delegated to the other Ui*Mapper objects.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocument

@Deprecated(message = "")
object UiShipmentDocumentMapper {
    operator fun invoke(document: ShipmentDocument): UiShipmentDocument {
        // type and markableStatus go through ?.let, so a null on the domain side stays null.
        // shipmentTypeCode and status are passed straight to their mappers without a null check.
        // docNumber becomes number, and creationDateTime becomes creationDate.
        return UiShipmentDocument(
            id = document.id,
            recipientName = document.recipientName,
            number = document.docNumber,
            type = document.type?.let { UiShipmentDocumentTypeMapper(it) },
            rawType = document.rawType,
            creationDate = document.creationDateTime,
            dueDateTime = document.dueDateTime,
            positionsCount = document.positionsCount,
            markableStatus = document.markableStatus?.let { UiMarkableStatusMapper(it) },
            shipmentTypeCode = UiShipmentTypeMapper(document.shipmentTypeCode),
            waybillNumber = document.waybillNumber,
            shipmentStatus = UiShipmentStatusMapper(document.status)
        )
    }
}
