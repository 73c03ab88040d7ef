/*
 * Nine document type codes, listed in four blank-line-separated groups.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model

enum class ShipmentDocumentType {
    RTE,
    RTC,
    RTI,

    TFR,
    TFC,

    IGK,
    VGK,

    ATE,
    ATI,
}
