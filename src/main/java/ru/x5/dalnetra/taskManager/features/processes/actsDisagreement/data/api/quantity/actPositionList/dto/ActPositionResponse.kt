/*
 * Holds one reclamation position as decoded by kotlinx.serialization, pairing the incoming
 * quantity with the counted quantity.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.actPositionList.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key entrustedItemFlag fills isEntrusted; expirationDateTime may be absent or null,
 * while every other field must be present or decoding fails.
 */
@Deprecated("Migrated from Una: ActPositionResponse")
@Serializable
internal data class ActPositionResponse(
    val id: String,
    val article: String,
    val itemName: String,
    val unitOfMeasureCode: String,
    val incomingQuantity: Float,
    @SerialName("entrustedItemFlag")
    val isEntrusted: Boolean,
    val expirationDateTime: String? = null,
    val countedQuantity: Float
)
