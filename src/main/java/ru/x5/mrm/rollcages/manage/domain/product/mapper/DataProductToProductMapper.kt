/*
 * Converts a repository DataProduct into the domain Product, copying each field as it is except
 * the unit.
 */
package ru.x5.mrm.rollcages.manage.domain.product.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataProduct
import ru.x5.mrm.rollcages.manage.domain.product.model.Product

object DataProductToProductMapper : (DataProduct) -> Product {
    /**
     * The unit string goes through ProductUnit.of, and when that gives null the product falls back
     * to ProductUnit.ST instead of failing.
     */
    override fun invoke(dto: DataProduct): Product = with(dto) {
        Product(
            plu = plu,
            name = name,
            ui2Code = ui2Code,
            ui3 = ui3,
            unit = ProductUnit.of(unit) ?: ProductUnit.ST,
            photoThumbnail = photoThumbnail,
            photoFullSize = photoFullSize
        )
    }
}
