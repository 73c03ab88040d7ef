/*
 * Holds one line of an acceptance order: the product's identity and unit, several nullable
 * quantity figures, dates, return details, a PositionItemType, and counters and flags for control
 * scanning.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Only isChecked is a var, so it can change in place; any other change needs copy(). Generated
 * equals and hashCode include isChecked, so toggling it changes equality.
 */
data class Position(
    val id: String,
    val plu: String,
    val itemName: String,
    val itemDesc: String?,
    val unitOfMeasureCode: ProductUnit,

    /**
     * Целевое колическтво
     */
    val targetQuantity: Float?,
    /**
     * Количество по ТТ-накладной
     */
    val packingListQuantity: Float?,

    /**
     * Фактическое количество факт?
     */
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
    val isCisesNullifyAvailable: Boolean,
)
