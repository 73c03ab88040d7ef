/*
 * Carries a footer's unit plus nullable quantity and counted amounts.
 */
package ru.x5.mrm.basketProducts.ui.productDetail.common

import ru.x5.mrm.core.model.ProductUnit

data class UiBasketProductsProductDetailFooterData(
    val unit: ProductUnit,
    val quantity: Float?,
    val counted: Float?
)
