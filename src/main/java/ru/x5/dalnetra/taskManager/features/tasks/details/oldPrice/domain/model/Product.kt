/*
 * Holds one product in an old-price task: identity, naming, photo, stock and unit, old and new
 * prices, the price-tag action needed, and regular, child-card and promotion pricing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion

/**
 * id, name, categoryName, unit, plu and priceTagType are required, while photo, stock, every
 * price, promotion and groupCode may be null.
 */
@Deprecated("")
class Product(
    val id: String,
    val name: String,
    val categoryName: String,
    val photoUrl: String?,
    val stock: Float?,
    val unit: ProductUnit,
    val plu: String,
    val oldPrice: Float?,
    val newPrice: Float?,
    val priceTagType: PriceTagType,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val promotion: Promotion?,
    val groupCode: String?
)
