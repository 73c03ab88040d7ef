/*
 * Holds one position's details decoded from a JSON response by kotlinx.serialization into a
 * deprecated internal data class.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three JSON keys map to differently named properties through SerialName, and sizeOfAlcoholSet and
 * boxes fall back to null and an empty list when their keys are absent.
 */
@Serializable
@Deprecated("")
internal data class SimplePositionDetailsResponse(
    val id: String,
    val itemName: String,
    val article: String,
    val unitOfMeasureCode: String,
    val incomingQuantity: Float,
    @SerialName("entrustedItemFlag") val isEntrusted: Boolean,
    val expirationDateTime: String?,
    val sizeOfAlcoholSet: Int? = null,
    val productionDateTime: String?,
    val countedQuantity: Float,
    @SerialName("shelfLifeForOverdeliveredRequired") val shelfLifeForOverDeliveredRequired: String,
    val affordances: List<String>?,
    val boxes: List<BoxResponse> = emptyList(),
    @SerialName("activeVetRiskCategoryFlag") val isVetRisk: Boolean?
)
