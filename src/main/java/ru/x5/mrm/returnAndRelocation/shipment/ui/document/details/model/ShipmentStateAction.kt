/*
 * Values held in ShipmentDocumentDetailsUIState.shipmentStateAction; exactly one applies per
 * state.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model

enum class ShipmentStateAction {
    CHECK_VETERINARY_CERTIFICATES,
    CONFIRM_MARKING,
    RELEASE,
    NON_STATE
}
