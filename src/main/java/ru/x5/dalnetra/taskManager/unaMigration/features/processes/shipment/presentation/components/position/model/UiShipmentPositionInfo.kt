/*
 * Holds one shipment position's id, product, target and actual quantity, plus a derived flag that
 * tells whether the target is met.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.model.UiShipmentProduct

@Deprecated(message = "")
class UiShipmentPositionInfo(
    val id: String,
    val product: UiShipmentProduct,
    val targetQuantity: Float,
    val quantity: Float,
) {

    /**
     * Recomputed on every read. Equality counts as reached, so 320f of 320f gives true.
     */
    val isTargetQuantityReached: Boolean
        get() = quantity >= targetQuantity
}
