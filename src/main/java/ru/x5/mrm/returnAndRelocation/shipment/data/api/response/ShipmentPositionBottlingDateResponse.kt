/*
 * Carries one bottling-date entry of a shipment position, decoded from JSON by
 * kotlinx.serialization.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, all three keys are required; date and quantity may be null.
 */
@Serializable
class ShipmentPositionBottlingDateResponse(
    @SerialName("id")
    val id: Long,
    @SerialName("date")
    val date: String?,
    @SerialName("quantity")
    val quantity: Float?
)
