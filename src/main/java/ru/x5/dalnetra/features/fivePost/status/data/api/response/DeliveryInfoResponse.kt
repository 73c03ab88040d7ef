package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.Serializable

/**
 * The delivery-info answer: an optional message and whether the action needs confirming.
 */
@Serializable
data class DeliveryInfoResponse(
    val message: String?,
    val needConfirm: Boolean
)
