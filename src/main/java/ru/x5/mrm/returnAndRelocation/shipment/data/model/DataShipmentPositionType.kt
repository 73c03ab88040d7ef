/*
 * Kinds of shipment position; DataShipmentPositionMapper assigns exactly one to each position.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.model

enum class DataShipmentPositionType {
    SIMPLE,
    EXTERNAL_MARKING,
    INTERNAL_MARKING,
    VETERINARY_RISK,
    EXCISABLE_ALC,
    NON_EXCISABLE_ALC
}
