/*
 * Holds one product as the promo calendar shows it, with its prices, stock, delivery and attached
 * promotions; the mapper appends to promotions after construction.
 */
package ru.x5.mrm.promoCalendar.domain

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit

class PromoProduct(
    val plu: String,
    val photo: String?=null,
    val photos: Photos?=null,
    val name: String,
    val category: Category,
    val promoPrice: Float?,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val signTop: String?,
    val stockQuantity: Float?,
    val deliveryQuantity: Float?,
    val unit: ProductUnit?,
    val promotions: List<Promotion>
)
