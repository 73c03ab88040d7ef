/*
 * Converts a DataProduct into a domain Product, copying its eleven fields one to one with no
 * checks or conversions.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.model.mapper

import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataProduct
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Product

object ProductMapper {

    /**
     * Selling and regular price stay separate fields, as do the thumbnail and full-size photos, so
     * callers can compare the prices or pick one image.
     */
    operator fun invoke(data: DataProduct): Product {
        return Product(
            plu = data.plu,
            name = data.name,
            category = data.category,
            stock = data.stock,
            unit = data.unit,
            sellingPrice = data.sellingPrice,
            regularPrice = data.regularPrice,
            lastSaleDate = data.lastSaleDate,
            lastIncomingDate = data.lastIncomingDate,
            photoThumbnail = data.photoThumbnail,
            photoFullSize = data.photoFullSize,
        )
    }
}
