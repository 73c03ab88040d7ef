/*
 * Turns an ExtendedBasketItemWithPhoto into an ExtendedBasketItem by copying each field by name,
 * from plu through fullSizePhoto, with no conversion, defaulting or checks. The object is
 * internal, so only this module can use it.
 */
package ru.x5.dalnetra.features.basketProducts.domain.mapper

import ru.x5.dalnetra.features.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.dalnetra.features.basketProducts.domain.model.ExtendedBasketItemWithPhoto

internal object ExtendedBasketItemMapper {
    /**
     * SearchBasketsMapper and UpdateBasketsMapper both call this, so items from both paths have
     * the same shape. A field added to both item types has to be added here as well, or it is lost
     * in the copy.
     */
    operator fun invoke(response: ExtendedBasketItemWithPhoto): ExtendedBasketItem {
        return ExtendedBasketItem(
            plu = response.plu,
            quantity = response.quantity,
            enRoute = response.enRoute,
            soldToday = response.soldToday,
            unit = response.unit,
            checkoutPrice = response.checkoutPrice,
            oldPrice = response.oldPrice,
            itemName = response.itemName,
            presentationStock = response.presentationStock,
            producer = response.producer,
            lastSellDateTime = response.lastSellDateTime,
            expectedShipDateTime = response.expectedShipDateTime,
            lastShipDateTime = response.lastShipDateTime,
            stock = response.stock,
            photo = response.photo,
            fullSizePhoto = response.fullSizePhoto
        )
    }
}
