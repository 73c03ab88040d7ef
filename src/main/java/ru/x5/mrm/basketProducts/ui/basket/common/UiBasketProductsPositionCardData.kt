/*
 * Data for one basket position card; update and delete default to allowed, and price defaults to
 * null.
 */
package ru.x5.mrm.basketProducts.ui.basket.common

import ru.x5.mrm.core.model.ProductUnit

data class UiBasketProductsPositionCardData(
    val name: String,
    val plu: String,
    val unit: ProductUnit,
    val photoUrl: String?,
    val count: Float?,
    val canBeUpdated: Boolean = true,
    val canBeDeleted: Boolean = true,
    val price: Double? = null
)
