/*
 * Turns an update response into the domain UpdateBaskets, converting each item with
 * ExtendedBasketItemMapper and keeping the original order.
 */
package ru.x5.mrm.basketProducts.domain.mapper

import kotlin.jvm.functions.Function1

import ru.x5.mrm.basketProducts.data.repository.model.DataBasketsExtended
import ru.x5.mrm.basketProducts.domain.model.UpdateBaskets

object UpdateBasketsMapper : Function1<DataBasketsExtended, UpdateBaskets> {
    override fun invoke(dataSearchBaskets: DataBasketsExtended): UpdateBaskets {
        // Unlike SearchBasketsMapper, no header is read here, so UpdateBaskets is built from the
        // items alone.
        return with(dataSearchBaskets) {
            // Null basketItems becomes an empty list.
            UpdateBaskets(
                extendedBasketItems = basketItems?.map { ExtendedBasketItemMapper(it) } ?: emptyList()
            )
        }
    }
}
