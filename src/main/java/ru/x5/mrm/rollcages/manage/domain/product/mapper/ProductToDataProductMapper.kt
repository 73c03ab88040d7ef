/*
 * Converts a domain Product back into the repository DataProduct, copying fields as they are and
 * storing the unit as its code.
 */
package ru.x5.mrm.rollcages.manage.domain.product.mapper

import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataProduct
import ru.x5.mrm.rollcages.manage.domain.product.model.Product

object ProductToDataProductMapper : (Product) -> DataProduct {
    /**
     * unit.code is the value DataProductToProductMapper later passes to ProductUnit.of.
     */
    override fun invoke(product: Product): DataProduct = with(product) {
        DataProduct(
            plu = plu,

            name = name,

            ui2Code = ui2Code,
            ui3 = ui3,

            unit = unit.code,

            photoThumbnail = photoThumbnail,
            photoFullSize = photoFullSize
        )
    }
}
