/*
 * Holds one act position decoded by kotlinx.serialization from a search response, with @SerialName
 * mapping JSON keys such as article and fullName onto plu and name.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must appear in the JSON; only id, affordances and isVetRisk
 * accept null values.
 */
@Serializable
class ActPositionSearchResponse(
    @SerialName("positionId")
    val id: String?,
    @SerialName("article")
    val plu: String,
    @SerialName("fullName")
    val name: String,
    val incomingQuantity: Float,
    val unitOfMeasureCode: String,
    @SerialName("shelfLifeForOverdeliveredRequired")
    val shelfLifeForOverDeliveredRequired: String,
    val affordances: List<String>?,
    @SerialName("activeVetRiskCategoryFlag")
    val isVetRisk: Boolean?
)
