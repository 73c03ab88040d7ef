/*
 * Builds the domain RollCageWithProducts from its data-layer counterpart by handing the cage to
 * DataRollCageToRollCageMapper and each product to DataRollCageProductToRollCageProductMapper.
 */
package ru.x5.mrm.rollcages.palletSort.domain.product.mapper

import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.model.DataRollCageWithProducts
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.mapper.DataRollCageToRollCageMapper
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCageWithProducts

object DataRollCageWithProductsToRollCageWithProductsMapper :
    (DataRollCageWithProducts) -> RollCageWithProducts {
    override fun invoke(dto: DataRollCageWithProducts): RollCageWithProducts {
        return with(dto) {
            // The product mapper object is passed to map directly as a function, so list order is
            // kept; one product with an unknown status makes the whole call throw.
            RollCageWithProducts(
                rollCage = DataRollCageToRollCageMapper(rollCage),
                products = products.map(DataRollCageProductToRollCageProductMapper)
            )
        }
    }
}
