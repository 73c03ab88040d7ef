/*
 * Builds a MovementProduct from three sources: an optional price-check response, a list of
 * movement responses and an optional photo. Product fields such as PLU, name and stock come from
 * the price check and stay null when it is absent. The image URL comes from the photo. Movements
 * are converted one by one into MovementsItem values.
 */
package ru.x5.mrm.product.movements.data

import ru.x5.mrm.gk.model.movement.ItemMovementsResponse
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit
import ru.x5.una.kmp.features.products.movements.domain.model.MovementProduct
import ru.x5.una.kmp.features.products.movements.domain.model.MovementsItem
import ru.x5.una.kmp.utils.date.DateTimePattern
import ru.x5.una.kmp.utils.date.parse

/**
 * The mapper is a stateless singleton usable as a plain three-argument function, so callers can
 * invoke it directly or pass it where a Function3 is expected.
 */
object MovementProductMapper : Function3<PriceCheckResponse?, List<ItemMovementsResponse>, GetPhotosItemData?, MovementProduct> {

    override fun invoke(
        priceCheckResponse: PriceCheckResponse?,
        movements: List<ItemMovementsResponse>,
        photo: GetPhotosItemData?,
    ): MovementProduct {
        val fullName = priceCheckResponse?.fullName
        val imageUrl = photo?.url
        val article = priceCheckResponse?.article
        val stock = priceCheckResponse?.stock
        // When ProductUnit.of yields null, the unit falls back to ST, so unit is never
        // null.
        val unit = ProductUnit.of(priceCheckResponse?.unitOfMeasureCode) ?: ProductUnit.ST

        // Items keep the order of the input list, with no sorting here. Each item resolves its own
        // unit code with the same ST fallback, independently of the product-level unit.
        val items = movements.map { movement ->
            MovementsItem(
                dateTime = movement.dateTime.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                type = movement.type,
                comment = movement.comment,
                quantity = movement.quantity,
                resultStock = movement.resultStock,
                unit = ProductUnit.of(movement.unitOfMeasureCode) ?: ProductUnit.ST,
                sellingPrice = movement.sellingPrice
            )
        }

        return MovementProduct(
            plu = article,
            url = imageUrl,
            name = fullName,
            stock = stock,
            unit = unit,
            items = items
        )
    }
}
