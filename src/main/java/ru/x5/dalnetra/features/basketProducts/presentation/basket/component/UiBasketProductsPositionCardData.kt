/*
 * Holds the display values for one basket position card; update and delete default to allowed,
 * while count and price may be absent.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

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
