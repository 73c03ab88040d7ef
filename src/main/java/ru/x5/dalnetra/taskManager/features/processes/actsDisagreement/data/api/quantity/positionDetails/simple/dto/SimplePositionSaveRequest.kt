/*
 * Serializable request body for saving a position's plu, quantity and optional expiration and
 * production date-times; plu is written under the JSON key "article".
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
internal data class SimplePositionSaveRequest(
    @SerialName("article")
    val plu: String,
    val quantity: Float,
    val expirationDateTime: String?,
    val productionDateTime: String?,
)
