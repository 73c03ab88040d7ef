/*
 * Holds one product's display data for the screen; the two dates and the notification text are
 * nullable, so the screen must handle them being absent.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.model

import java.time.LocalDateTime

data class UiInnerMarkingProduct(
    val plu: String,
    val name: String,
    val actionType: UiInnerMarkingActionType,
    val shelfLifeDateTime: LocalDateTime?,
    val manufactureDateTime: LocalDateTime?,
    val discountAmount: Float,
    val priceAmount: Float,
    val typeNotification: UiInnerMarkingNotificationType,
    val headerNotification: String,
    val notification: String?
)
