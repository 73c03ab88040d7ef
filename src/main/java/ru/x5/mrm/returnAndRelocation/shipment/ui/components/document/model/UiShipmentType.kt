/*
 * Three shipment kinds; UiShipmentDocument.shipmentTypeCode is non-nullable, so it always holds
 * one of these, UNKNOWN included.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model

enum class UiShipmentType {
    RL,
    FK,
    UNKNOWN
}
