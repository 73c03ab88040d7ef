/*
 * Serializable body with a position's quantity, optional dates and defect code, but no article.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

/**
 * With no defaults, callers must supply every field, passing null where absent.
 */
@Serializable
data class ShipmentRequestPositionUpdateRequest(
    val quantity: Float,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val defectCode: String?,
)
