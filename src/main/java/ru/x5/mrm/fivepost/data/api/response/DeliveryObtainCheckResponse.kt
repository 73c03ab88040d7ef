/*
 * Decoded reply saying whether a delivery can be placed, with an optional message.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryObtainCheckResponse(
    val canBePlaced: Boolean,
    val message: String?
)
