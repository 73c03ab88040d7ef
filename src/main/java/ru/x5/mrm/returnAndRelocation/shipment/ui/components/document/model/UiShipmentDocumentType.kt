/*
 * Closed set of nine document type codes used by UiShipmentDocument.type, which may be null.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model

enum class UiShipmentDocumentType {
    RTE,
    RTI,
    TFR,
    TFC,
    RTC,
    IGK,
    VGK,
    ATE,
    ATI
}
