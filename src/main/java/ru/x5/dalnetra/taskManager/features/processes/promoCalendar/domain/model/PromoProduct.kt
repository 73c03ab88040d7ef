/*
 * Immutable value holding one product's identifiers, photo variants, category, optional prices and
 * quantities, and its list of promotions.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category

/**
 * Deprecated with an empty message, so uses warn but suggest no replacement.
 */
@Deprecated("")
data class PromoProduct(
    val plu: String,
    val photo: String?,
    val photoThumbnail: String?,
    val photoFullSize: String?,
    val name: String,
    val category: Category,
    val promoPrice: Float?,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val signTop: String?,
    val stockQuantity: Float?,
    val deliveryQuantity: Float?,
    val unitCode: String?,
    val promotions: List<Promotion>,
)
