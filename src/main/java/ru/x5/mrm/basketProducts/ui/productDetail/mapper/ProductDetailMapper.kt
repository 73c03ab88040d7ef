/*
 * Builds the DetailProduct the detail screen displays from a domain ExtendedBasketItem. Most
 * fields are copied directly, but itemName becomes name and the three *DateTime fields become
 * *Date fields.
 */
package ru.x5.mrm.basketProducts.ui.productDetail.mapper

import ru.x5.mrm.basketProducts.domain.model.DetailProduct
import ru.x5.mrm.basketProducts.domain.model.ExtendedBasketItem

/**
 * A singleton usable as a (ExtendedBasketItem) -> DetailProduct function.
 */
object ProductDetailMapper : (ExtendedBasketItem) -> DetailProduct {
    override fun invoke(extendedBasketItem: ExtendedBasketItem): DetailProduct {
        // Unlike the other two mappers, this one replaces a null producer with an empty string, so
        // DetailProduct never receives null there.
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
            producer = extendedBasketItem.producer ?: "",
            lastSellDate = extendedBasketItem.lastSellDateTime,
            expectedShipDate = extendedBasketItem.expectedShipDateTime,
            lastShipDate = extendedBasketItem.lastShipDateTime,
            stock = extendedBasketItem.stock,
            photo = extendedBasketItem.photo,
            fullSizePhoto = extendedBasketItem.fullSizePhoto
        )
    }
}
