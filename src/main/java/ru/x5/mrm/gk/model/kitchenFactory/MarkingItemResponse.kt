package ru.x5.mrm.gk.model.kitchenFactory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Representation of a marking item response
 *
 * @property article item SKU
 * @property ean Barcode
 * @property itemName item name
 * @property shelfLifeDateTime shelf life date-time
 * @property manufactureDateTime manufacture date-time
 * @property promo promo
 * @property discountAmount discount amount
 * @property priceAmount price amount
 * @property text text
 * @property notification check mark notification
 */
@Serializable
class MarkingItemResponse(
    @SerialName("article") val article: String,
    @SerialName("ean") val ean: String,
    @SerialName("itemName") val itemName: String,
    @SerialName("shelfLifeDateTime") val shelfLifeDateTime: String?,
    @SerialName("manufactureDateTime") val manufactureDateTime: String?,
    @SerialName("promo") val promo: String,
    @SerialName("discountAmount") val discountAmount: Float,
    @SerialName("priceAmount") val priceAmount: Float,
    @SerialName("text") val text: String?,
    @SerialName("notification") val notification: CheckMarkNotification,
)
