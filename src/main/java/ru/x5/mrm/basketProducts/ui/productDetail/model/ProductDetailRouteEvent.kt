/*
 * Navigation requests the product detail screen emits for its host to route.
 */
package ru.x5.mrm.basketProducts.ui.productDetail.model

sealed class ProductDetailRouteEvent {

    data object Back : ProductDetailRouteEvent()

    data object PhotoClick : ProductDetailRouteEvent()

    data object LoginGk : ProductDetailRouteEvent()

}
