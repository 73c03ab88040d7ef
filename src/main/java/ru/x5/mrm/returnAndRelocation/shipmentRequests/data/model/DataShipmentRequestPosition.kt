/*
 * Holds one shipment request position as an immutable value: article, quantity, total sum, dates,
 * and optional photos, stock, defect and veterinary data.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model

import java.time.LocalDateTime

/**
 * Only positionId, article, unitOfMeasureCode, quantity, totalSum, creationDateTime and
 * shelfLifeNecessity must be passed; every other field defaults to null when omitted.
 */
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
    val affordances: List<String>? = null,
)
