/*
 * Holds one marked product as the screen shows it. UiMarkingProductMapper builds it from the
 * domain MarkingProduct with dates already parsed, the notification type already defaulted and
 * price visibility already decided.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model

import kotlinx.datetime.LocalDateTime

/**
 * A null date means the source product had no date string for that field.
 */
data class UiMarkingProduct(
    val plu: String,
    val name: String,
    val actionType: UiPromoType,
    val shelfLifeDateTime: LocalDateTime?,
    val manufactureDateTime: LocalDateTime?,
    val discountAmount: Float,
    val priceAmount: Float,
    val typeNotification: UiInnerMarkingNotificationType,
    val headerNotification: String,
    val notification: String?,
    val photoUrl: String?,
    val uiMarkingAction: UiMarkingAction,
    val showPriceAmount: Boolean
)
