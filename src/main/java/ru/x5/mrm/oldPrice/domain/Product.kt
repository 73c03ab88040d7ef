/*
 * Holds a product's catalog details, stock, nullable prices, price tag type and optional promotion
 * as one immutable value.
 */
package ru.x5.mrm.oldPrice.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.domain.promotion.Promotion

/**
 * As a data class, equality, hashing and copy cover all fourteen constructor fields.
 */
data class Product(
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
