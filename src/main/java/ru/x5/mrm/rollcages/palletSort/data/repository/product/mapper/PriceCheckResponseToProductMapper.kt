/*
 * Maps a price-check response to a DataProduct.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.product.mapper

import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.rollcages.palletSort.data.repository.product.model.DataProduct

object PriceCheckResponseToProductMapper : Function1<PriceCheckResponse, DataProduct> {
    /**
     * article is forced non-null with !!, so a response without an article throws a
     * NullPointerException instead of mapping.
     */
    override fun invoke(response: PriceCheckResponse): DataProduct = with(response) {
        DataProduct(
            plu = article!!,
            name = shortName,
            unit = unitOfMeasureCode,
        )
    }
}
