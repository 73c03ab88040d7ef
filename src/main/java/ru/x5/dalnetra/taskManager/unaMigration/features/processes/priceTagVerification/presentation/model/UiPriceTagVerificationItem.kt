/*
 * Carries one product row for price tag verification. Only id and priceTagType are non-null, so
 * rendering code must handle a missing PLU, name, category, photo, any of the four prices, unit or
 * promotion.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.model.UiPromotion

class UiPriceTagVerificationItem(
    val id: String,
    val plu: String?,
    val name: String?,
    val categoryName: String?,
    val photoUrl: String?,
    val oldPrice: Float?,
    val newPrice: Float?,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val unit: ProductUnit?,
    val promotion: UiPromotion?,
    val priceTagType: UiPriceTagType,
)
