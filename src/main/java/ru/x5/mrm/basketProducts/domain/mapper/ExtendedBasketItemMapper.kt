/*
 * Maps one data-layer basket item, including its photo links, to the domain ExtendedBasketItem by
 * copying each field by name. SearchBasketsMapper and UpdateBasketsMapper apply it to every
 * element of their item lists.
 */
package ru.x5.mrm.basketProducts.domain.mapper

import kotlin.jvm.functions.Function1

import ru.x5.mrm.basketProducts.data.repository.model.DataExtendedBasketItemWithPhoto
import ru.x5.mrm.basketProducts.domain.model.ExtendedBasketItem

object ExtendedBasketItemMapper : Function1<DataExtendedBasketItemWithPhoto, ExtendedBasketItem> {
    override fun invoke(response: DataExtendedBasketItemWithPhoto): ExtendedBasketItem {
        return with(response) {
            // Each value is passed straight through with no conversion or defaulting, so a field
            // added to both models has to be wired here as well. photo and fullSizePhoto come from
            // the with-photo data type.
            ExtendedBasketItem(
                plu = plu,
                quantity = quantity,
                enRoute = enRoute,
                soldToday = soldToday,
                unit = unit,
                checkoutPrice = checkoutPrice,
                oldPrice = oldPrice,
                itemName = itemName,
                presentationStock = presentationStock,
                producer = producer,
                lastSellDateTime = lastSellDateTime,
                expectedShipDateTime = expectedShipDateTime,
                lastShipDateTime = lastShipDateTime,
                stock = stock,
                photo = photo,
                fullSizePhoto = fullSizePhoto
            )

        }
    }
}
