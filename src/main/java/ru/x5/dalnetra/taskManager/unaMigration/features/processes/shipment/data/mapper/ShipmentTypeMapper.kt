/*
 * Converts a data-layer shipment type code into the domain document type of the same name, one
 * value to one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentDocumentType

@Deprecated("")
object ShipmentTypeMapper {
    /**
     * With no else branch, every data type needs a matching entry, and a new data value without
     * one here fails to compile.
     */
    operator fun invoke(dataType: DataShipmentType): ShipmentDocumentType = when (dataType) {
        DataShipmentType.RTE -> ShipmentDocumentType.RTE
        DataShipmentType.RTC -> ShipmentDocumentType.RTC
        DataShipmentType.RTI -> ShipmentDocumentType.RTI
        DataShipmentType.TFR -> ShipmentDocumentType.TFR
        DataShipmentType.TFC -> ShipmentDocumentType.TFC
        DataShipmentType.IGK -> ShipmentDocumentType.IGK
        DataShipmentType.VGK -> ShipmentDocumentType.VGK
        DataShipmentType.ATE -> ShipmentDocumentType.ATE
        DataShipmentType.ATI -> ShipmentDocumentType.ATI
    }
}
