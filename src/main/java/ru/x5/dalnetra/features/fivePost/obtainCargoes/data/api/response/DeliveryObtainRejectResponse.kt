package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response

import kotlinx.serialization.Serializable

/**
 * Only the server's message is read from this answer.
 */
@Serializable
data class DeliveryObtainRejectResponse(
    val message: String?,
)
