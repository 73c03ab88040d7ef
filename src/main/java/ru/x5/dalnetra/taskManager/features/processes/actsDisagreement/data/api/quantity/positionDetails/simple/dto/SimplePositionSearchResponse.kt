/*
 * Decodes one position search result with kotlinx.serialization; each @SerialName maps a JSON key
 * such as "article" onto a differently named property.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, affordances and isVetRisk are typed to accept null; the other fields are non-null.
 */
@Deprecated("")
@Serializable
data class SimplePositionSearchResponse(
    @SerialName("positionId") val id: String?,
    @SerialName("article") val plu: String,
    @SerialName("fullName") val name: String,
    val incomingQuantity: Float,
    val unitOfMeasureCode: String,
    @SerialName("shelfLifeForOverdeliveredRequired") val shelfLifeForOverDeliveredRequired: String,
    val affordances: List<String>?,
    @SerialName("activeVetRiskCategoryFlag") val isVetRisk: Boolean?
)
