/*
 * Serializable holder for one shipment position's scan state: identifiers, position type, stamp
 * counts, target and current quantities, and flags saying whether a CIS or alcohol stamp may be
 * added or deleted.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan

import kotlinx.serialization.Serializable

/**
 * Only the IDs, type, PLU and name are required; counts and quantities default to zero,
 * currentQuantity to null, and both flags to false.
 */
@Serializable
@Deprecated("")
data class ShipmentPositionScanData(
    val shipmentId: String,
    val positionId: String,
    val positionType: PositionType,
    val plu: String,
    val name: String?,
    val currentScannedStampsSize: Int = 0,
    val sizeOfAlcoholSet: Int = 0,
    val targetQuantity: Float = 0f,
    val quantity: Float = 0f,
    val currentQuantity: Float? = null,
    val canBeAddedCisOrAlcoholStamp: Boolean = false,
    val canBeDeletedCisOrAlcoholStamp: Boolean = false,
) {
    /**
     * kotlinx.serialization encodes these constants by name by default, so renaming one breaks
     * stored or received data.
     */
    enum class PositionType {
        ALCOHOL,
        ALCOHOL_SET,
        INTERNAL_MARK,
        EXTERNAL_MARK,
    }
}
