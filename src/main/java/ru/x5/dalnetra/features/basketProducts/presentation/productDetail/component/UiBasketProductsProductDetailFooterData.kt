package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * UI model for the product-detail footer: the product unit with the quantity and counted values.
 */
data class UiBasketProductsProductDetailFooterData(
    val unit: ProductUnit,
    val quantity: Float?,
    val counted: Float?,
)
