/*
 * Builds the domain cage-with-products by passing the cage to DataRollCageToRollCageMapper and
 * each product, in order, to the product mapper.
 */
package ru.x5.mrm.rollcages.layout.domain.rollcage.mapper

import ru.x5.mrm.rollcages.layout.data.repository.rollcage.model.DataRollCageWithProducts
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageWithProducts

internal object DataRollCageWithProductsToRollCageWithProductsMapper :
    (DataRollCageWithProducts) -> RollCageWithProducts {
    /**
     * A failure in either mapper, such as an unknown cage status, propagates out of this call.
     */
    override fun invoke(dto: DataRollCageWithProducts) = RollCageWithProducts(
        rollCage = DataRollCageToRollCageMapper(dto.rollCage),
        products = dto.products.map(DataRollCageProductToRollCageProductMapper::invoke)
    )
}
