package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.Serializable

/**
 * The cargo-packing check answer: the server's message, if any.
 */
@Serializable
data class CheckCargoPackingResponse(
    val message: String?
)
