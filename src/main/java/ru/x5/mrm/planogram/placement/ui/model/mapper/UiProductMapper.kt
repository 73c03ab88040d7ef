/*
 * Copies every field of a domain Product one-to-one into a UiProduct, with no conversion. It is a
 * function object, so it can be passed straight to map. A field added to both models must also be
 * added here.
 */
package ru.x5.mrm.planogram.placement.ui.model.mapper

import ru.x5.mrm.planogram.placement.domain.model.Product
import ru.x5.mrm.planogram.placement.ui.model.UiProduct

object UiProductMapper : (Product) -> UiProduct {

    override fun invoke(product: Product): UiProduct = with(product) {
        UiProduct(
            plu = plu,
            name = name,
            category = category,
            stock = stock,
            unit = unit,
            sellingPrice = sellingPrice,
            regularPrice = regularPrice,
            lastSaleDate = lastSaleDate,
            lastIncomingDate = lastIncomingDate,
            photoThumbnail = photoThumbnail
        )
    }
}
