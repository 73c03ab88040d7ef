/*
 * Builds the product detail screen data from a basket item and the id of the basket it belongs to.
 * The caller supplies basketId because ExtendedBasketItem provides none here. The result wraps a
 * single ExtendedBasketPosition. ExtendedBasketItemMapper reads the same fields back, so a field
 * added or renamed here should be changed there too, or the round trip loses it.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.mapper

import ru.x5.dalnetra.features.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.model.ProductDetailData

/**
 * Мапер позиции корзины в данные экрана деталей продукта
 * */
object ProductDetailScreenDataMapper {
    /**
     * Преобразует модель ExtendedBasketItem в данные экрана ProductDetailData
     * */
    operator fun invoke(
        basketId: Long,
        extendedBasketItem: ExtendedBasketItem
    ): ProductDetailData {
        // The position is the first positional argument of ProductDetailData. Its fields keep the
        // item's names, and producer stays nullable, unlike in ProductDetailMapper.
        return ProductDetailData(
            ProductDetailData.ExtendedBasketPosition(
                basketId = basketId,
                plu = extendedBasketItem.plu,
                quantity = extendedBasketItem.quantity,
                enRoute = extendedBasketItem.enRoute,
                soldToday = extendedBasketItem.soldToday,
                unit = extendedBasketItem.unit,
                checkoutPrice = extendedBasketItem.checkoutPrice,
                oldPrice = extendedBasketItem.oldPrice,
                itemName = extendedBasketItem.itemName,
                presentationStock = extendedBasketItem.presentationStock,
                producer = extendedBasketItem.producer,
                lastSellDateTime = extendedBasketItem.lastSellDateTime,
                expectedShipDateTime = extendedBasketItem.expectedShipDateTime,
                lastShipDateTime = extendedBasketItem.lastShipDateTime,
                stock = extendedBasketItem.stock,
                photo = extendedBasketItem.photo,
                fullSizePhoto = extendedBasketItem.fullSizePhoto,
            )
        )
    }
}
