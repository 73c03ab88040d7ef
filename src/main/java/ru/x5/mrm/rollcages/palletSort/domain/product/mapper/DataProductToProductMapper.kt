/*
 * Converts a data-layer product into the domain Product, keeping plu and name and mapping the unit
 * string to ProductUnit, with ProductUnit.ST whenever it is unrecognised.
 */
package ru.x5.mrm.rollcages.palletSort.domain.product.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.rollcages.palletSort.data.repository.product.model.DataProduct
import ru.x5.mrm.rollcages.palletSort.domain.product.model.Product

object DataProductToProductMapper : (DataProduct) -> Product {
    override fun invoke(dto: DataProduct): Product {
        return with(dto) {
            Product(
                plu = plu,
                name = name,
                unit = ProductUnit.of(unit) ?: ProductUnit.ST
            )
        }
    }
}
