/*
 * Converts the screen's stored basket position back into the domain ExtendedBasketItem. It is the
 * reverse of ProductDetailScreenDataMapper: each item field is copied one to one under the same
 * name. The basketId held by the position is not carried over. So an item mapped to screen data
 * and back keeps every field it started with.
 */
package ru.x5.mrm.basketProducts.ui.productDetail.mapper

import ru.x5.mrm.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.mrm.basketProducts.ui.productDetail.ProductDetailScreenData

/**
 * A stateless singleton function object, so it can be passed wherever a (ExtendedBasketPosition)
 * -> ExtendedBasketItem lambda is expected.
 */
object ExtendedBasketItemMapper :
    (ProductDetailScreenData.ExtendedBasketPosition) -> ExtendedBasketItem {
    /**
     * Nullable fields such as producer pass through unchanged, so null stays null here.
     */
    override fun invoke(extendedBasketPosition: ProductDetailScreenData.ExtendedBasketPosition): ExtendedBasketItem {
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
            fullSizePhoto = extendedBasketPosition.fullSizePhoto
        )
    }
}
