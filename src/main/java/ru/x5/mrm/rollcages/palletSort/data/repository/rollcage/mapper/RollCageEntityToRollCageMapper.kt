/*
 * Copies a stored roll-cage entity field by field into the data-layer roll-cage model. The pallet
 * mapper applies it to every roll cage.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.mapper

import ru.x5.mrm.database.entities.RollCageEntity
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.model.DataRollCage

object RollCageEntityToRollCageMapper : (RollCageEntity) -> DataRollCage {
    override fun invoke(entity: RollCageEntity) = DataRollCage(
        id = entity.id,
        number = entity.number,
        category = entity.category,
        subCategories = entity.subCategories,
        status = entity.status,
        action = entity.action,
    )
}
