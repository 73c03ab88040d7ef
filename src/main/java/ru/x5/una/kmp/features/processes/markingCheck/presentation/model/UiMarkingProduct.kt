/*
 * Display model for one marked product, combining its promo type and action enums, nullable
 * shelf-life and manufacture timestamps, price and discount amounts, and a severity-tagged
 * notification.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.model

import kotlinx.datetime.LocalDateTime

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
    val showPriceAmount: Boolean,
)
