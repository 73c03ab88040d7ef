/*
 * Holds one arrival position as the domain layer uses it, built from a database entity by
 * PositionMapper. Every field is read-only except isChecked, which the mapper always sets to null.
 */
package ru.x5.mrm.acceptance.domain.orderDetails

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

/**
 * plu carries the entity's article value, and isCisesNullifyAvailable is derived from affordances
 * instead of being stored.
 */
data class Position(
    val id: String,
    val plu: String,
    val itemName: String,
    val itemDesc: String?,
    val unitOfMeasureCode: ProductUnit,
    val targetQuantity: Float?,
    val packingListQuantity: Float?,
    val correctedQuantity: Float?,
    val veterinaryCertificateQuantity: Float?,
    val orderNumber: String,
    val expirationDateTime: LocalDateTime?,
    val lastChangeDateTime: LocalDateTime?,
    val returnQuantity: Float?,
    val returnReasonId: Int?,
    val returnReasonName: String?,
    val itemType: PositionItemType,
    val packingType: String?,
    var isChecked: Boolean?,
    val affordances: List<String>,
    val isControlCisScanRequired: Boolean,
    val isEditAfterSingleScan: Boolean,
    val controlCisRequiredQuantity: Int,
    val controlCisScannedQuantity: Int,
    val isCisesNullifyAvailable: Boolean
)
