/*
 * Holds one shipment request position as immutable values: article, unit, quantity, total sum,
 * creation time and shelf-life field, plus optional name, photos, stock, production and expiration
 * times, risk category, scan flag, defect and affordance strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model

import kotlinx.datetime.LocalDateTime

/**
 * Every nullable property defaults to null, so a caller needs only the id, article, unit,
 * quantity, sum, creation time and shelf-life value; data class equality compares all seventeen
 * properties.
 */
@Deprecated("")
data class DataShipmentRequestPosition(
    val positionId: Long,
    val article: String,
    val itemName: String? = null,
    val unitOfMeasureCode: String,
    val photoThumbnail: String? = null,
    val photoFullSize: String? = null,
    val quantity: Float,
    val totalSum: Float,
    val stock: Float? = null,
    val productionDateTime: LocalDateTime? = null,
    val expirationDateTime: LocalDateTime? = null,
    val creationDateTime: LocalDateTime,
    val veterinaryRiskCategory: DataVeterinaryRiskCategory? = null,
    val shelfLifeNecessity: String,
    val requireScan: Int? = null,
    val defect: DataDefect? = null,
    val affordances: List<String>? = null
)
