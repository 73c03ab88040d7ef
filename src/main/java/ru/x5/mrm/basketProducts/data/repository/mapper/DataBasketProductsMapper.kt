/*
 * Converts a basket header response into the repository model. The type string goes through
 * DataBasketTypeMapper, and both timestamps are parsed with one fixed pattern.
 */
package ru.x5.mrm.basketProducts.data.repository.mapper

import ru.x5.mrm.basketProducts.data.api.model.BasketsResponse
import ru.x5.mrm.basketProducts.data.repository.model.DataBasketProducts
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse

internal object DataBasketProductsMapper : (BasketsResponse) -> DataBasketProducts {

    override fun invoke(basketsResponse: BasketsResponse): DataBasketProducts {
        return basketsResponse.run {
            // creationDateTime is parsed without a null-safe call, while a null lastEditDateTime
            // skips parsing and stays null.
            DataBasketProducts(
                id = id,
                name = name,
                type = DataBasketTypeMapper(type),
                creationDateTime = creationDateTime.parse(DateTimePattern.YYYY_MM_DD_HH_MM_SS_S),
                creatorId = creatorId,
                lastEditDateTime = lastEditDateTime?.parse(DateTimePattern.YYYY_MM_DD_HH_MM_SS_S)
            )
        }
    }
}
