/*
 * Serializable response holding one shipment and a nullable list of message strings.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentWithMessagesResponse(
    val shipment: ShipmentResponse,
    val messages: List<String>?
)
