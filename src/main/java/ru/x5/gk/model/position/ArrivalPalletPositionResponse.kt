/*
 * Serializable response model for one arrival pallet position; the JSON key "article" maps to plu,
 * and targetQuantity may be null.
 */
package ru.x5.gk.model.position

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ArrivalPalletPositionResponse(
    val id: String,
    @SerialName("article") val plu: String,
    val itemName: String,
    val unitOfMeasureCode: String,
    val targetQuantity: Float?
)
