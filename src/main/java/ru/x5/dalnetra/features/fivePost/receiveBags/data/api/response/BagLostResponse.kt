/*
 * Serializable bag-lost response wrapping one required message string, with no default value.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class BagLostResponse(
    val message: String
)
