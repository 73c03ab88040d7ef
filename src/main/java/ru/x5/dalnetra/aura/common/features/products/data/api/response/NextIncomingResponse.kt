package ru.x5.dalnetra.aura.common.features.products.data.api.response

import kotlinx.serialization.Serializable

/**
 * Both fields are nullable, so callers must handle a missing date or quantity. The quantity is a
 * Float, so fractional amounts (weight goods) decode unchanged.
 */
@Serializable
data class NextIncomingResponse(
    val deliveryDateTime: String?,
    val quantity: Float?
)
