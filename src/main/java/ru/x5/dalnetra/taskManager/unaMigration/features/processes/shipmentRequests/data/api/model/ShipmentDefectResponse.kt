/*
 * Serializable pair of a defect code and its description, both nullable and neither given a
 * default.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentDefectResponse(
    val code: String?,
    val description: String?
)
