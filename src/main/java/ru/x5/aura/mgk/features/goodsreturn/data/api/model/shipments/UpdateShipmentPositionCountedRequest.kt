/*
 * Serializable request body that sends one required counted quantity for a shipment position.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.Serializable

@Serializable
data class UpdateShipmentPositionCountedRequest(
    val countedQuantity: Double
)
