/*
 * Carries one product's price tag data for display: identifiers, name, category, photo links, four
 * nullable prices, unit, promotion and tag kind.
 */
package ru.x5.mrm.priceTagVerification.ui.component

import ru.x5.mrm.composeUiComponents.promotion.UiPromotion
import ru.x5.mrm.core.model.ProductUnit

/**
 * Equality covers all thirteen fields, so equal ids alone don't make items equal.
 */
data class UiPriceTagVerification(
    val id: String,
    val name: String,
    val plu: String,
    val categoryName: String,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val oldPrice: Float?,
    val newPrice: Float?,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val unit: ProductUnit?,
    val promotion: UiPromotion?,
    val uiPriceTagType: UiPriceTagType
)
