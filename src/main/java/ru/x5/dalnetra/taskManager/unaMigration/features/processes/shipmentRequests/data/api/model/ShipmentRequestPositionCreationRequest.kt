/*
 * Serializable body with one position's article, quantity, and optional dates and defect code.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so callers must pass each explicitly, even as null.
 */
@Serializable
data class ShipmentRequestPositionCreationRequest(
    val article: String,
    val quantity: Float,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val defectCode: String?,
)
