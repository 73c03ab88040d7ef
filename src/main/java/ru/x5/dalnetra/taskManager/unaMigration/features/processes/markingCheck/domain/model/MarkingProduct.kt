/*
 * Describes one checked marked product, as built by MarkingProductMapper from the check response
 * and an optional photo, with dates kept as strings and amounts as Float.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model

@Deprecated("")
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
    val markingAction: MarkingAction
)
