/*
 * Serializable pair of delivery date-time string and quantity, both nullable.
 */
package ru.x5.mrm.gk.model.priceCheck

import kotlinx.serialization.Serializable

@Serializable
data class NextIncomingResponse(
    val deliveryDateTime: String?,
    val quantity: Int?
)
