/*
 * Serializable update payload that sends positionId as id and shelfLifeDateTime as
 * expirationDateTime.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * countedQuantity must be a non-null number, and both dates have no defaults, so each must be
 * passed, possibly null.
 */
@Serializable
data class ReclamationQuantityUpdatePositionRequest(
    @SerialName("id")
    val positionId: String,
    val countedQuantity: Double,
    val productionDateTime: String?,
    @SerialName("expirationDateTime")
    val shelfLifeDateTime: String?
)
