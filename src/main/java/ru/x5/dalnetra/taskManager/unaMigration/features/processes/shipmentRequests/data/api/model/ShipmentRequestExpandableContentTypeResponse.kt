/*
 * Serializable response model with one string field, byAlcohol, which has no default value and so
 * must be present when decoded.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentRequestExpandableContentTypeResponse(
    val byAlcohol: String,
)
