/*
 * Serializable payload pairing an article with a quantity and optional date-time strings.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The plu property is serialized under the key "article".
 */
@Serializable
class ActPositionSaveRequest(
    @SerialName("article") val plu: String?,
    val quantity: Float,
    val expirationDateTime: String?,
    val productionDateTime: String?,
)
