/*
 * Serializable response carrying a list of shipment cancel reasons and one flag.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentCancelReasonsInfoResponse(
    @SerialName("note") val isTransportOrderEnabled: Boolean = false,
    val reasons: List<ShipmentCancelReasonResponse>? = null
)
