/*
 * Serializable accept-bag response with one required message; decoding fails if message is
 * missing.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class AcceptBagResponse(
    val message: String
)
