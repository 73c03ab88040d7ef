/*
 * Turns a domain Product back into a repository DataProduct, the reverse of
 * DataProductToProductMapper.
 */
package ru.x5.mrm.rollcages.layout.domain.product.mapper

import ru.x5.mrm.rollcages.layout.data.repository.product.model.DataProduct
import ru.x5.mrm.rollcages.layout.domain.product.model.Product

object ProductToDataProductMapper : Function1<Product, DataProduct> {

    override fun invoke(product: Product): DataProduct {
        return DataProduct(
            plu = product.plu,
            name = product.name,
            unit = product.unit.code,
            categoryCode = product.categoryCode,
            ui3Code = product.ui3Code,
            ui3 = product.ui3,
            sellingPrice = product.price,
            regularPrice = product.oldPrice,
            photoThumbnail = product.photoThumbnail,
        )
    }
}
