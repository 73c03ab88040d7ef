/*
 * Builds the detail model for one roll cage from a database wrapper that pairs the cage entity
 * with its product rows. The cage part goes through RollCageEntityToRollCageMapper, and each
 * product row becomes a DataRollCageProduct, in the same order.
 */
package ru.x5.mrm.rollcages.layout.data.repository.rollcage.mapper

import ru.x5.mrm.database.entities.wrapper.LayoutRcRollCageWithProductsWrapper
import ru.x5.mrm.rollcages.layout.data.repository.product.model.DataRollCageProduct
import ru.x5.mrm.rollcages.layout.data.repository.rollcage.model.DataRollCageWithProducts

object RollCageWithProductsWrapperToRollCageWithProductsMapper :
    (LayoutRcRollCageWithProductsWrapper) -> DataRollCageWithProducts {

    override fun invoke(wrapper: LayoutRcRollCageWithProductsWrapper): DataRollCageWithProducts {
        return DataRollCageWithProducts(
            rollCage = RollCageEntityToRollCageMapper(wrapper.entity),
            products = wrapper.products.map {
                // Three fields are renamed: ui3Code becomes merchGroupId, ui3 becomes category,
                // and status becomes layoutStatus; the rest copy across by name.
                DataRollCageProduct(
                    plu = it.plu,
                    name = it.name,
                    merchGroupId = it.ui3Code,
                    category = it.ui3,
                    postedQuantity = it.postedQuantity,
                    quantity = it.quantity,
                    unit = it.unit,
                    sellingPrice = it.sellingPrice,
                    regularPrice = it.regularPrice,
                    layoutStatus = it.status,
                    photoThumbnail = it.photoThumbnail,
                    photoFullSize = it.photoFullSize
                )
            }
        )
    }
}
