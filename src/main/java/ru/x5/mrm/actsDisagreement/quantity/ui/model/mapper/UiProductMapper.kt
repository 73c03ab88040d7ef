/*
 * Copies a domain Product into a UiProduct, taking the thumbnail as the photo and keeping the unit
 * as is; it holds no state, so one object serves every call.
 */
package ru.x5.mrm.actsDisagreement.quantity.ui.model.mapper

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.Product
import ru.x5.mrm.actsDisagreement.quantity.ui.model.UiProduct

object UiProductMapper : (Product) -> UiProduct {

    override fun invoke(product: Product): UiProduct {
        return UiProduct(
            plu = product.plu,
            name = product.name,
            photo = product.photoThumbnail,
            unit = product.unit
        )
    }
}
