/*
 * Copies each field of a domain product one to one into its display model, with no formatting,
 * defaults or checks, so null optional fields stay null.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.mapper

import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Product
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.model.UiProduct

object UiProductMapper {

    /**
     * Each argument is named, so a new UiProduct field needs its own matching line here.
     */
    operator fun invoke(product: Product): UiProduct =
        UiProduct(
            plu = product.plu,
            name = product.name,
            category = product.category,
            stock = product.stock,
            unit = product.unit,
            sellingPrice = product.sellingPrice,
            regularPrice = product.regularPrice,
            lastSaleDate = product.lastSaleDate,
            lastIncomingDate = product.lastIncomingDate,
            photoThumbnail = product.photoThumbnail,
        )
}
