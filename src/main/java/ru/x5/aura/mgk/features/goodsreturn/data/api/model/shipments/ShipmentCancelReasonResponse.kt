package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.Serializable

/**
 * One reason for cancelling a shipment: read in the cancel-reasons list and sent back as the body of
 * the cancel request.
 */
@Serializable
data class ShipmentCancelReasonResponse(
    val code: String,
    val description: String,
)
