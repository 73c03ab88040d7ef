/*
 * Holds one encashment denomination entry decoded through kotlinx.serialization.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model.encashment

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
data class EncashmentDenominationResponse(
    val amount: Long,
    val quantity: Long,
    val type: String,
)
