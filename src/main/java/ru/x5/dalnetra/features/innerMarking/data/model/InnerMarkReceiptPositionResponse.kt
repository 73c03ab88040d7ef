/*
 * Describes one receipt position as decoded by kotlinx.serialization; article is its only
 * non-nullable property.
 */
package ru.x5.dalnetra.features.innerMarking.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys itemName, uomName and shelfLifeDateTime map to name, unit and expirationDate; the
 * other keys match their property names.
 */
@Deprecated("")
@Serializable
class InnerMarkReceiptPositionResponse(
    @SerialName("article")
    val article: String,
    @SerialName("itemName")
    val name: String?,
    val requiredQuantity: Float?,
    val markedQuantity: Float?,
    @SerialName("uomName")
    val unit: String?,
    @SerialName("shelfLifeDateTime")
    val expirationDate: String?,
    val productionDate: String?,
    val shelfLife: Int?,
    val barcode: String?,
)
