/*
 * Pairs a position's quantity in the shipment request with a second, optional quantity in one
 * unit.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position

import ru.x5.mrm.core.model.ProductUnit

/**
 * positionId and quantity are nullable but have no defaults, so callers must pass them, possibly
 * as null.
 */
data class UiShipmentRequestPositionFooterData(
    val positionId: Long?,
    val quantityInShipmentRequest: Float,
    val unit: ProductUnit,
    val quantity: Float?
)
