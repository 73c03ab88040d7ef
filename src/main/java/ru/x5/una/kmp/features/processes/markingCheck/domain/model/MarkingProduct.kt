/*
 * Immutable record of one product, returned by the repository when a data matrix string is
 * resolved.
 */
package ru.x5.una.kmp.features.processes.markingCheck.domain.model

/**
 * Both dates stay raw nullable strings, and the two amounts are unchecked Float values.
 */
data class MarkingProduct(
    val plu: String,
    val ean: String,
    val name: String,
    val promoType: PromoType,
    val shelfLifeDateTime: String?,
    val manufactureDateTime: String?,
    val discountAmount: Float,
    val priceAmount: Float,
    val recommendationForNextAction: String?,
    val typeNotification: String,
    val headerNotification: String,
    val notification: String?,
    val photoUrl: String?,
    val markingAction: MarkingAction,
)
