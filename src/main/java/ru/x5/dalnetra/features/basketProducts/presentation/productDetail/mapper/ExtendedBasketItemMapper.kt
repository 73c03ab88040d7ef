/*
 * Turns the product detail screen's basket position back into the domain ExtendedBasketItem
 * through a stateless invoke, so the object is called like a function. Each argument is read from
 * the same-named property of the position, and no value is converted or defaulted. The position's
 * basketId is not passed on.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.mapper

import ru.x5.dalnetra.features.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.model.ProductDetailData

/**
 * Мапер данных экрана деталей продукта в позицию корзины
 * */
object ExtendedBasketItemMapper{
    /**
     * Преобразует ExtendedBasketPosition экрана в модель ExtendedBasketItem
     * */
    operator fun invoke(extendedBasketPosition: ProductDetailData.ExtendedBasketPosition): ExtendedBasketItem {
        // Named arguments pair values by name, so reordering constructor parameters cannot
        // misroute them. A new ExtendedBasketItem parameter without a default must be added here
        // or this stops compiling.
        return ExtendedBasketItem(
            plu = extendedBasketPosition.plu,
            quantity = extendedBasketPosition.quantity,
            enRoute = extendedBasketPosition.enRoute,
            soldToday = extendedBasketPosition.soldToday,
            unit = extendedBasketPosition.unit,
            checkoutPrice = extendedBasketPosition.checkoutPrice,
            oldPrice = extendedBasketPosition.oldPrice,
            itemName = extendedBasketPosition.itemName,
            presentationStock = extendedBasketPosition.presentationStock,
            producer = extendedBasketPosition.producer,
            lastSellDateTime = extendedBasketPosition.lastSellDateTime,
            expectedShipDateTime = extendedBasketPosition.expectedShipDateTime,
            lastShipDateTime = extendedBasketPosition.lastShipDateTime,
            stock = extendedBasketPosition.stock,
            photo = extendedBasketPosition.photo,
            fullSizePhoto = extendedBasketPosition.fullSizePhoto,
        )
    }
}
