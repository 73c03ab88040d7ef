/*
 * Builds a DataProductDetails from an item entity and the roll cage it belongs to, taking the item
 * fields from wrapper.entity and the roll cage's id and number from wrapper.rollCageEntity.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.product.mapper

import ru.x5.mrm.database.entities.wrapper.ItemWithRollCageWrapper
import ru.x5.mrm.rollcages.palletSort.data.repository.product.model.DataProductDetails

object RollCageItemEntityToProductDetailsMapper : Function1<ItemWithRollCageWrapper, DataProductDetails> {

    /**
     * photo is filled from photoThumbnail, and rollCageId and rollCageNumber are the only fields
     * not read from the item entity.
     */
    override fun invoke(wrapper: ItemWithRollCageWrapper): DataProductDetails {
        val entity = wrapper.entity
        return DataProductDetails(
            id = entity.id,
            rollCageId = wrapper.rollCageEntity.id,
            name = entity.name,
            plu = entity.plu,
            category = entity.category,
            photo = entity.photoThumbnail,
            unit = entity.unit,
            stock = entity.stock,
            quantity = entity.quantity,
            releaseDate = entity.releaseDate,
            expirationDate = entity.expirationDate,
            status = entity.status,
            rollCageNumber = wrapper.rollCageEntity.number,
        )
    }
}
