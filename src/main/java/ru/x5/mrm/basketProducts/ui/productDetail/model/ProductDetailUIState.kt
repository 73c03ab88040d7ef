/*
 * Screen state whose product defaults to null until one is supplied.
 */
package ru.x5.mrm.basketProducts.ui.productDetail.model

data class ProductDetailUIState(
    val detailProduct: UiDetailProduct? = null
)
