/*
 * Serializable check-bag-lost response holding only a required message string field.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CheckBagLostResponse(
    val message: String
)
