/*
 * Holds one product under price tag verification: identity, names, photos, several optional
 * prices, unit, tag type and promotion.
 */
package ru.x5.mrm.priceTagVerification.domain

import ru.x5.mrm.commonScanner.data.api.PriceTagType
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.domain.promotion.Promotion

/**
 * gkName keeps the raw, possibly null title, while name is the non-null value the mapper derives
 * from it.
 */
data class Product(
    val id: String,
    val article: String,
    val name: String,
    val gkName: String?,
    val categoryName: String,
    val photos: Photos,
    val oldPrice: Float?,
    val newPrice: Float?,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val unit: ProductUnit,
    val priceTagType: PriceTagType,
    val promotion: Promotion?
)
