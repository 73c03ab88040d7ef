/*
 * Converts an extended basket item response into the repository model. Quantities, prices, names
 * and stock values are copied as they are. The unit code is resolved to a ProductUnit, and the
 * three optional date strings are parsed with one fixed pattern.
 */
package ru.x5.mrm.basketProducts.data.repository.mapper

import ru.x5.mrm.basketProducts.data.api.model.BasketItemsExtendedResponse
import ru.x5.mrm.basketProducts.data.repository.model.DataBasketItemsExtended
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit

internal object DataBasketItemsExtendedMapper : (BasketItemsExtendedResponse) -> DataBasketItemsExtended {

    override fun invoke(response: BasketItemsExtendedResponse): DataBasketItemsExtended {
        return response.run {
            // The unit falls back to ProductUnit.ST when ProductUnit.of returns null for the code.
            // A null date string stays null and is never passed to parse.
            DataBasketItemsExtended(
                plu = plu,
                quantity = quantity,
                enRoute = enRoute,
                soldToday = soldToday,
                unit = ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
                checkoutPrice = checkoutPrice,
                oldPrice = oldPrice,
                itemName = itemName,
                presentationStock = presentationStock,
                producer = producer,
                lastSellDateTime = lastSellDateTime?.parse(DateTimePattern.YYYY_MM_DD_HH_MM_SS_S),
                expectedShipDateTime = expectedShipDateTime?.parse(DateTimePattern.YYYY_MM_DD_HH_MM_SS_S),
                lastShipDateTime = lastShipDateTime?.parse(DateTimePattern.YYYY_MM_DD_HH_MM_SS_S),
                stock = stock,
            )
        }
    }
}
