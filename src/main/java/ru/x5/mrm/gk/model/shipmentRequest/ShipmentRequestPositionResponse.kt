/*
 * Holds one shipment request position as a kotlinx-serializable data class, with quantities and
 * sums as Float, dates as plain strings, and nested risk-category and defect objects.
 */
package ru.x5.mrm.gk.model.shipmentRequest

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings every field must appear in the
 * input; the nullable ones may carry null.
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
