/*
 * Bundles eight boolean display switches for shipments; with default arguments only isVisibleTrash
 * starts true, so callers pass just the flags that differ.
 */
package ru.x5.mrm.core.retailConfigProvider

data class ShipmentConfig(
    val isVisibleTrash: Boolean = true,
    val isVisibleShipmentStatus: Boolean = false,
    val isVisibleShipmentTypeCode: Boolean = false,
    val isVisibleTypeAndStatus: Boolean = false,
    val isChangedTitleTopBar: Boolean = false,
    val isVisibleFieldTypeRequest: Boolean = false,
    val isWithoutReleased: Boolean = false,
    val isExtendedInfoNeeded: Boolean = false,
)
