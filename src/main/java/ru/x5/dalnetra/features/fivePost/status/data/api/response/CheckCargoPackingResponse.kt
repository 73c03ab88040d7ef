package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.Serializable

/**
 * The cargo-packing check answer: whether the cargo needs packing, its restricted category and
 * the server's message, if any.
 */
@Serializable
data class CheckCargoPackingResponse(
    val packing: Boolean? = null,
    val restrictedCategory: String? = null,
    val message: String? = null,
)
