/*
 * Maps each domain shipment document type to the UI type of the same name, so the UI model never
 * holds the domain enum. Null types never reach it from the document mapper, which calls it
 * through let.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.mapper

import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentDocumentType
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocumentType

object UiShipmentDocumentTypeMapper : (ShipmentDocumentType) -> UiShipmentDocumentType {

    override fun invoke(type: ShipmentDocumentType): UiShipmentDocumentType {
        // Exhaustive when with no else: a new domain type fails to compile here until its UI value
        // is added, rather than silently falling into a default.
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
