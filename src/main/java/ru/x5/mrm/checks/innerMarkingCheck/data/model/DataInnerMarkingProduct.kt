/*
 * Holds one checked product's codes, name, action type, dates, amounts and notification texts as a
 * data class.
 */
package ru.x5.mrm.checks.innerMarkingCheck.data.model

import java.time.LocalDateTime

data class DataInnerMarkingProduct(
    val plu: String,
    val ean: String,
    val name: String,
    val actionType: DataInnerMarkingActionType,
    val shelfLifeDateTime: LocalDateTime?,
    val manufactureDateTime: LocalDateTime?,
    val discountAmount: Float,
    val priceAmount: Float,
    val recommendationForNextAction: String?,
    val typeNotification: String,
    val headerNotification: String,
    val notification: String?
)
