/*
 * Holds one product's marking-check result for the domain layer: its identifiers, action type,
 * optional shelf-life and manufacture times, discount and price amounts, and notification text
 * with its severity.
 */
package ru.x5.mrm.checks.innerMarkingChecks.domain.model

import java.time.LocalDateTime

data class InnerMarkingProduct(
    val plu: String,
    val ean: String,
    val name: String,
    val actionType: InnerMarkingActionType,
    val shelfLifeDateTime: LocalDateTime?,
    val manufactureDateTime: LocalDateTime?,
    val discountAmount: Float,
    val priceAmount: Float,
    val recommendationForNextAction: String?,
    val typeNotification: InnerMarkingNotification,
    val headerNotification: String,
    val notification: String?
)
