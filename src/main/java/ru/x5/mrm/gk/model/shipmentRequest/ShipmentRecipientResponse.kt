/*
 * Holds one shipment recipient as a kotlinx.serialization data class, with every field nullable.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates a serializer that maps each property by name.
 */
@Serializable
data class ShipmentRecipientResponse(
    val id: String?,
    val name: String?,
    val type: String?,
    val returnType: String?,
    val internal: Boolean?,
    val recyclable: Boolean?,
    val salmon: Boolean?,
    val affordances: List<String>?
)
