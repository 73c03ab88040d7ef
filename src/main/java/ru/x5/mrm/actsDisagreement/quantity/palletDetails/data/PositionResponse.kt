/*
 * Models one position as kotlinx.serialization decodes it, with incoming and counted quantities,
 * an optional expiry and its boxes. The JSON keys entrustedItemFlag and
 * shelfLifeForOverdeliveredRequired map to renamed properties, and boxes becomes an empty list
 * when the key is absent.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PositionResponse(
    val id: String,
    val itemName: String,
    val article: String,
    val unitOfMeasureCode: String,
    val incomingQuantity: Float,
    val expirationDateTime: String?,
    @SerialName("entrustedItemFlag")
    val isEntrusted: Boolean,
    val countedQuantity: Float,
    @SerialName("shelfLifeForOverdeliveredRequired")
    val shelfLifeForOverDeliveredRequired: String,
    val affordances: List<String>?,
    val boxes: List<BoxResponse> = emptyList(),
)
