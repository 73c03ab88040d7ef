/*
 * Converts a stored roll cage entity into the DataRollCage model, copying fields unchanged; the
 * entity's departmentId is not carried over.
 */
package ru.x5.mrm.rollcages.layout.data.repository.rollcage.mapper

import ru.x5.mrm.database.entities.LayoutRcRollCageEntity
import ru.x5.mrm.rollcages.layout.data.repository.rollcage.model.DataRollCage

object RollCageEntityToRollCageMapper : (LayoutRcRollCageEntity) -> DataRollCage {

    /**
     * The wrapper mapper also calls this to build the cage half of its detail model.
     */
    override fun invoke(entity: LayoutRcRollCageEntity) = DataRollCage(
        id = entity.id,
        number = entity.number,
        ui3 = entity.ui3,
        status = entity.status,
        occupancyRate = entity.occupancyRate,
        daysOnStock = entity.daysOnStock
    )
}
