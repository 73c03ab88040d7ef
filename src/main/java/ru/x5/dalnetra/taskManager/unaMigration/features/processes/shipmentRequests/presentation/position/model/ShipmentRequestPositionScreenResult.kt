/*
 * Serializable result naming which position of which shipment request changed and whether it was
 * added, updated or deleted.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model

import kotlinx.serialization.Serializable

@Deprecated(message = "")
@Serializable
data class ShipmentRequestPositionScreenResult(
    val shipmentRequestId: Long,
    val positionId: Long,
    val changedAction: ChangedAction
) {
    /**
     * Kind of change reported for the position.
     */
    enum class ChangedAction {
        ADDED, UPDATED, DELETED
    }
}
