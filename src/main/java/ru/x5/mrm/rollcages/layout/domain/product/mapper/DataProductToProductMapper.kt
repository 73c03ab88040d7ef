/*
 * Turns a repository DataProduct into the domain Product, copying the fields one to one except for
 * the unit and the two renamed prices.
 */
package ru.x5.mrm.rollcages.layout.domain.product.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.rollcages.layout.data.repository.product.model.DataProduct
import ru.x5.mrm.rollcages.layout.domain.product.model.Product

object DataProductToProductMapper : Function1<DataProduct, Product> {

    override fun invoke(dto: DataProduct): Product {
        return Product(
            plu = dto.plu,
            name = dto.name,
            unit = ProductUnit.of(dto.unit) ?: ProductUnit.ST,
            categoryCode = dto.categoryCode,
            ui3Code = dto.ui3Code,
            ui3 = dto.ui3,
            price = dto.sellingPrice,
            oldPrice = dto.regularPrice,
            photoThumbnail = dto.photoThumbnail,
        )
    }
}
