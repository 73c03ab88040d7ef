/*
 * Holds the optional filters and result limit sent when searching items for shipment requests.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so callers set only the criteria they need.
 */
@Serializable
class ShipmentRequestsItemSearchesRequest(
    val limit: Int? = null,
    val itemIds: List<String>? = null,
    val itemNameContains: String? = null,
    val merchandiseGroupIds: List<String>? = null,
    val unitOfMeasureCode: String? = null,
    val typeOfVeterinaryRiskCategory: String? = null,
)
