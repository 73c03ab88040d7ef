package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.Serializable

/**
 * Body of the request that adds a scanned alcohol stamp to a shipment position: the stamp's code.
 */
@Serializable
data class AddShipmentPositionStampRequest(
    val value: String,
)
