/*
 * Events fed into the product detail screen. Save, Edit and Sum carry a Float value, while the
 * data objects are signals without data.
 */
package ru.x5.mrm.basketProducts.ui.productDetail.model

import ru.x5.mrm.basketProducts.domain.model.ExtendedBasketItem

sealed class ProductDetailUIEvent {

    /**
     * Carries the same basket id and item pair that ProductDetailScreenDataMapper takes.
     */
    class Init(val basketId: Long, val extendedBasketItem: ExtendedBasketItem) : ProductDetailUIEvent()

    class Save(val value: Float) : ProductDetailUIEvent()

    data object Back : ProductDetailUIEvent()

    class Edit(val value: Float) : ProductDetailUIEvent()

    class Sum(val value: Float) : ProductDetailUIEvent()

    data object AddPrintQueueClick : ProductDetailUIEvent()

    data object DeleteProductClick : ProductDetailUIEvent()

    data object PhotoClick : ProductDetailUIEvent()

    data object GkAuthSuccess: ProductDetailUIEvent()

}
