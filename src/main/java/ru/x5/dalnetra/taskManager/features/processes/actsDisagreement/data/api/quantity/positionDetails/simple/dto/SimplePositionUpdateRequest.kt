/*
 * Serializable request body for updating one position, sending the quantity under the JSON key
 * "countedQuantity" plus optional expiration and production date-times.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
internal data class SimplePositionUpdateRequest(
    val id: String,
    @SerialName("countedQuantity")
    val quantity: Float,
    val expirationDateTime: String?,
    val productionDateTime: String?,
)
