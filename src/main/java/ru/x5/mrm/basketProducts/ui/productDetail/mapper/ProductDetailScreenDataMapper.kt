/*
 * Wraps a domain ExtendedBasketItem and the id of the basket it belongs to into
 * ProductDetailScreenData. The item becomes the single ExtendedBasketPosition inside that data.
 * ExtendedBasketItemMapper undoes this mapping but discards basketId. A caller that needs the
 * basket again must read basketId from the position before mapping back.
 */
package ru.x5.mrm.basketProducts.ui.productDetail.mapper

import ru.x5.mrm.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.mrm.basketProducts.ui.productDetail.ProductDetailScreenData

/**
 * Takes the basket id separately because ExtendedBasketItem itself has no basketId field to copy.
 */
object ProductDetailScreenDataMapper : (Long, ExtendedBasketItem) -> ProductDetailScreenData {
    override fun invoke(
        basketId: Long,
        extendedBasketItem: ExtendedBasketItem
    ): ProductDetailScreenData {
        // Field names and nullability stay as in the item, producer included, so no data is lost
        // on the way to screen data.
        return ProductDetailScreenData(
            extendedBasketItem = ProductDetailScreenData.ExtendedBasketPosition(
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
                fullSizePhoto = extendedBasketItem.fullSizePhoto
            )
        )
    }

}
