/*
 * Carries the counted quantity and optional production and expiration dates for one act position,
 * encoded by kotlinx.serialization with quantity sent as countedQuantity.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ActPositionUpdateRequest(
    val id: String?,
    @SerialName("countedQuantity")
    val quantity: Float,
    val expirationDateTime: String?,
    @SerialName("productionDateTime")
    val productionDateTime: String?,
)
