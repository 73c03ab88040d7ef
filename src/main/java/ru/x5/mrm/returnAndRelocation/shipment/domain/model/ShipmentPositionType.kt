/*
 * Six position type tags, read through ShipmentPositionInfo.type.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model

enum class ShipmentPositionType {
    SIMPLE,
    EXTERNAL_MARKING,
    INTERNAL_MARKING,
    VETERINARY_RISK,
    EXCISABLE_ALC,
    NON_EXCISABLE_ALC,
}
