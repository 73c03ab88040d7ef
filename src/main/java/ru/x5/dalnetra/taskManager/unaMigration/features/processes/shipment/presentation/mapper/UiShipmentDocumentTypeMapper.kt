/*
 * Maps each domain ShipmentDocumentType to the UI constant with the same name.
 * UiShipmentDocumentMapper calls it only when the document's type is non-null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentType

@Deprecated(message = "")
object UiShipmentDocumentTypeMapper {
    operator fun invoke(type: ShipmentDocumentType): UiShipmentDocumentType {
        // There are nine explicit branches and no else. A new domain type stops compilation here,
        // and the UI enum needs a matching constant to receive it.
        return when (type) {
            ShipmentDocumentType.RTE -> UiShipmentDocumentType.RTE
            ShipmentDocumentType.RTC -> UiShipmentDocumentType.RTC
            ShipmentDocumentType.RTI -> UiShipmentDocumentType.RTI
            ShipmentDocumentType.TFR -> UiShipmentDocumentType.TFR
            ShipmentDocumentType.TFC -> UiShipmentDocumentType.TFC
            ShipmentDocumentType.IGK -> UiShipmentDocumentType.IGK
            ShipmentDocumentType.VGK -> UiShipmentDocumentType.VGK
            ShipmentDocumentType.ATE -> UiShipmentDocumentType.ATE
            ShipmentDocumentType.ATI -> UiShipmentDocumentType.ATI
        }
    }
}
