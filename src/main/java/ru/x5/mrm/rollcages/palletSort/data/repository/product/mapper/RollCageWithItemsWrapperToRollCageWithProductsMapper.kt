/*
 * Combines two mappers: the roll cage entity goes through RollCageEntityToRollCageMapper and its
 * item entities through ProductEntityToRollCageProductMapper, producing one
 * DataRollCageWithProducts.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.product.mapper

import ru.x5.mrm.database.entities.wrapper.RollCageWithItemsWrapper
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.mapper.RollCageEntityToRollCageMapper
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.model.DataRollCageWithProducts

object RollCageWithItemsWrapperToRollCageWithProductsMapper :
    Function1<RollCageWithItemsWrapper, DataRollCageWithProducts> {
    /**
     * Products keep the order of wrapper.itemEntities, because the list mapper preserves input
     * order.
     */
    override fun invoke(wrapper: RollCageWithItemsWrapper): DataRollCageWithProducts {
        return DataRollCageWithProducts(
            rollCage = RollCageEntityToRollCageMapper.invoke(wrapper.entity),
            products = ProductEntityToRollCageProductMapper.invoke(wrapper.itemEntities)
        )
    }
}
