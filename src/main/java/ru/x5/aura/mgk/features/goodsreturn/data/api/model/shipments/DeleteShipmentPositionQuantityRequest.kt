package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.Serializable

/**
 * Body of the request that takes a quantity off a shipment position.
 */
@Serializable
data class DeleteShipmentPositionQuantityRequest(
    val quantity: Int,
)
