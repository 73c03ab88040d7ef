/*
 * Copies a data-layer product field by field into a domain product, including stock, unit, both
 * prices, the last sale and incoming dates and the thumbnail; nothing is derived or renamed.
 */
package ru.x5.mrm.planogram.placement.domain.model.mapper

import ru.x5.mrm.planogram.placement.data.model.DataProduct
import ru.x5.mrm.planogram.placement.domain.model.Product

internal object ProductMapper : (DataProduct) -> Product {
    override fun invoke(data: DataProduct): Product = with(data) {
        Product(
            plu = plu,
            name = name,
            category = category,
            stock = stock,
            unit = unit,
            sellingPrice = sellingPrice,
            regularPrice = regularPrice,
            lastSaleDate = lastSaleDate,
            lastIncomingDate = lastIncomingDate,
            photoThumbnail = photoThumbnail,
        )
    }
}
