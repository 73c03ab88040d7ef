/*
 * Holds one decoded stock movement; comment, sellingPrice and promo (read from the JSON key
 * promoType) may be null.
 */
package ru.x5.mrm.gk.model.movement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemMovementsResponse(
    val dateTime: String,
    val type: String,

    val comment: String?,
    val quantity: Float,
    val resultStock: Float,
    val unitOfMeasureCode: String,
    val sellingPrice: Float?,
    @SerialName("promoType")
    val promo: String?
)
