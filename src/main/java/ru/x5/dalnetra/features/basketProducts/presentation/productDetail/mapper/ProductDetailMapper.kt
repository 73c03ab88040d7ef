/*
 * Converts a domain basket item into the DetailProduct model used for the product detail view,
 * through a stateless invoke. Most values pass through unchanged. itemName becomes name, and the
 * three DateTime fields lose that suffix.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.mapper

import ru.x5.dalnetra.features.basketProducts.domain.model.DetailProduct
import ru.x5.dalnetra.features.basketProducts.domain.model.ExtendedBasketItem

/**
 * Мапер позиции корзины в модель деталей продукта
 * */
object ProductDetailMapper {
    /**
     * Преобразует модель ExtendedBasketItem в DetailProduct
     * */
    operator fun invoke(extendedBasketItem: ExtendedBasketItem): DetailProduct {
        // Only producer changes form: orEmpty() turns a null producer into an empty string,
        // because DetailProduct takes it as non-null. Nullable prices, stock counts and dates stay
        // null.
        return DetailProduct(
            plu = extendedBasketItem.plu,
            quantity = extendedBasketItem.quantity,
            enRoute = extendedBasketItem.enRoute,
            soldToday = extendedBasketItem.soldToday,
            unit = extendedBasketItem.unit,
            checkoutPrice = extendedBasketItem.checkoutPrice,
            oldPrice = extendedBasketItem.oldPrice,
            name = extendedBasketItem.itemName,
            presentationStock = extendedBasketItem.presentationStock,
            producer = extendedBasketItem.producer.orEmpty(),
            lastSellDate = extendedBasketItem.lastSellDateTime,
            expectedShipDate = extendedBasketItem.expectedShipDateTime,
            lastShipDate = extendedBasketItem.lastShipDateTime,
            stock = extendedBasketItem.stock,
            photo = extendedBasketItem.photo,
            fullSizePhoto = extendedBasketItem.fullSizePhoto
        )
    }
}
