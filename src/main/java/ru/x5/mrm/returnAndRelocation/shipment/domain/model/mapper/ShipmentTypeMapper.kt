/*
 * Maps each data-layer shipment type to the domain document type of the same name, one value to
 * one value.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentType
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentDocumentType

internal object ShipmentTypeMapper : (DataShipmentType) -> ShipmentDocumentType {

    /**
     * Having no else branch, this when must list every data type, so a newly added value stops
     * compilation until it is mapped here.
     */
    override fun invoke(dataType: DataShipmentType): ShipmentDocumentType = when (dataType) {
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
