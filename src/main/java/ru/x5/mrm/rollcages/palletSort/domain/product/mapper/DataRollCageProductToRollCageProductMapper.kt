/*
 * Converts a data-layer roll cage product into the domain RollCageProduct, copying fields and
 * turning the unit and status strings into enums.
 */
package ru.x5.mrm.rollcages.palletSort.domain.product.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.rollcages.palletSort.data.repository.product.model.DataRollCageProduct
import ru.x5.mrm.rollcages.palletSort.domain.product.model.ProductStatus
import ru.x5.mrm.rollcages.palletSort.domain.product.model.RollCageProduct

object DataRollCageProductToRollCageProductMapper : (DataRollCageProduct) -> RollCageProduct {
    override fun invoke(dto: DataRollCageProduct): RollCageProduct {
        return with(dto) {
            // Unit falls back to ProductUnit.ST when ProductUnit.of returns null; a status other
            // than to_scan or scanned makes ProductStatus.of throw, failing this mapping.
            RollCageProduct(
                id = id,
                name = name,
                plu = plu,
                category = category,
                photo = photo,
                unit = ProductUnit.of(unit) ?: ProductUnit.ST,
                quantity = quantity,
                status = ProductStatus.of(status)
            )
        }
    }
}
