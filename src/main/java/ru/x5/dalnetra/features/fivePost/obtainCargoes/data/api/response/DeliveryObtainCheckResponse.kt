package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response

import kotlinx.serialization.Serializable

/**
 * The obtain-check answer: whether the parcel can be placed, with an optional message.
 */
@Serializable
data class DeliveryObtainCheckResponse(
    val canBePlaced: Boolean,
    val message: String?,
)
