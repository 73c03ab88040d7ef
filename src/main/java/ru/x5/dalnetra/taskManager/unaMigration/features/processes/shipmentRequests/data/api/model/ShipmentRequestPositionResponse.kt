/*
 * Holds one shipment request position as a kotlinx-serializable record, with nested veterinary
 * risk category and defect objects.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model

import kotlinx.serialization.Serializable

/**
 * Nullable properties have no defaults, so under default Json settings each key must still be
 * present, though it may be null; the date-time values stay unparsed strings.
 */
@Serializable
data class ShipmentRequestPositionResponse(
    val positionId: Long,
    val article: String,
    val itemName: String?,
    val unitOfMeasureCode: String,
    val quantity: Float,
    val totalSum: Float,
    val availableStock: Float?,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val creationDateTime: String,
    val veterinaryRiskCategory: ShipmentRequestsVeterinaryRiskCategoryResponse?,
    val shelfLifeNecessity: String,
    val requireScan: Int?,
    val defect: ShipmentDefectResponse?,
    val affordances: List<String>?
)
