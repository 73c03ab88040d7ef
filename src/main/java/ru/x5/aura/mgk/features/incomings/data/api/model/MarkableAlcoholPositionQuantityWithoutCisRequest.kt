/*
 * Request body pairing an article with optional quantities that serialize under the keys
 * "replacement" and "amount".
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both quantities default to null, so a caller may set either one, both or neither.
 */
@Serializable
data class MarkableAlcoholPositionQuantityWithoutCisRequest(
    val article: String,
    @SerialName("replacement") val quantityToSet: Long? = null,
    @SerialName("amount") val quantityToSum: Long? = null,
)
