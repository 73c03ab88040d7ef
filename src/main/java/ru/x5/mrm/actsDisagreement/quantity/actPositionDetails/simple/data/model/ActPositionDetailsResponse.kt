/*
 * Holds one act position decoded by kotlinx.serialization, with quantities, string dates, flags
 * and boxes; three JSON keys map to renamed properties.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sizeOfAlcoholSet and boxes have defaults (null, empty list), so with default Json settings
 * decoding fails when any other key is missing.
 */
@Serializable
class ActPositionDetailsResponse(
    val id: String,
    val itemName: String,
    val article: String,
    val unitOfMeasureCode: String,
    val incomingQuantity: Float,
    @SerialName("entrustedItemFlag")
    val isEntrusted: Boolean,
    val expirationDateTime: String?,
    val sizeOfAlcoholSet: Int? = null,
    val productionDateTime: String?,
    val countedQuantity: Float,
    @SerialName("shelfLifeForOverdeliveredRequired")
    val shelfLifeForOverDeliveredRequired: String,
    val affordances: List<String>?,
    val boxes: List<Box> = emptyList(),
    @SerialName("activeVetRiskCategoryFlag")
    val isVetRisk: Boolean?,
)
