/*
 * Domain document actions; UNKNOWN stands for any unmatched data-layer action.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

enum class ShipmentDocumentAffordance {
    FINISH,
    REQUEST_VETERINARY_CERTIFICATES,
    CONFIRM_EGAIS,

    UNKNOWN,
}
