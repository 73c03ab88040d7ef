/*
 * Pairs the quantity in the shipment request with a second, nullable quantity, both in one unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.position

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * positionId and quantity accept null but have no defaults, so callers must pass them explicitly
 * even when absent.
 */
data class UiShipmentRequestPositionFooterData(
    val positionId: Long?,
    val quantityInShipmentRequest: Float,
    val unit: ProductUnit,
    val quantity: Float?
)
