/*
 * Serializable record of one item's stock movement: timestamp, type, quantity, resulting stock,
 * unit code, and an optional comment, selling price and promo.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key promoType is read into the promo property.
 */
@Serializable
class ItemMovementsResponse(
    val dateTime: String,
    val type: String,
    val comment: String?,
    val quantity: Float,
    val resultStock: Float,
    val unitOfMeasureCode: String,
    val sellingPrice: Float?,
    @SerialName("promoType") val promo: String?
) {

}
