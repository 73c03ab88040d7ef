/*
 * Holds one pallet position decoded by kotlinx.serialization, mapping the wire names
 * entrustedItemFlag and shelfLifeForOverdeliveredRequired onto differently spelled properties.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only boxes has a default, so a missing boxes key decodes to an empty list instead of failing.
 */
@Serializable
data class PalletPositionResponse(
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
    val boxes: List<BoxDetailsResponse> = emptyList()
)
