/*
 * Serializable response with a required canBePlaced flag and an optional message.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryObtainCheckResponse(
    val canBePlaced: Boolean,
    val message: String?
)
