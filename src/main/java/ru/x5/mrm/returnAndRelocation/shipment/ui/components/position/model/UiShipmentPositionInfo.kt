/*
 * Holds a position's id, product, target and current quantity for display, and reports whether the
 * target has been met.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model

import ru.x5.mrm.returnAndRelocation.shipment.ui.components.model.UiShipmentProduct

/**
 * Class for display position in UI
 */
class UiShipmentPositionInfo(
    val id: String,
    val product: UiShipmentProduct,
    val targetQuantity: Float,
    val quantity: Float
) {

    /**
     * Because the check uses >=, going over the target also counts as reached. For example, both
     * 320 of 320 and 321 of 320 return true.
     */
    fun isTargetQuantityReached(): Boolean {
        return quantity >= targetQuantity
    }

}
