/*
 * Decodes a veterinary risk category; neither field has a default, so decoding fails when either
 * is missing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentRequestsVeterinaryRiskCategoryResponse(
    val number: String,
    val type: String,
)
