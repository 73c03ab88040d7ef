/*
 * Converts a list of roll-cage item entities one-to-one into DataRollCageProduct values, keeping
 * their order and size; an empty list yields an empty list.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.product.mapper

import ru.x5.mrm.database.entities.RollCageItemEntity
import ru.x5.mrm.rollcages.palletSort.data.repository.product.model.DataRollCageProduct

object ProductEntityToRollCageProductMapper :
    Function1<List<RollCageItemEntity>, List<DataRollCageProduct>> {
    /**
     * photo takes the entity's photoThumbnail, and every other field copies the entity field of
     * the same name.
     */
    override fun invoke(entities: List<RollCageItemEntity>): List<DataRollCageProduct> = entities.map {
        DataRollCageProduct(
            id = it.id,
            name = it.name,
            plu = it.plu,
            category = it.category,
            photo = it.photoThumbnail,
            unit = it.unit,
            quantity = it.quantity,
            status = it.status
        )
    }
}
