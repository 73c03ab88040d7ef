/*
 * Copies a stored seal action row into the data-layer model field by field, with no conversion, so
 * date and sealCount pass through exactly as stored.
 */
package ru.x5.mrm.data.repository.action.mapper

import ru.x5.mrm.data.repository.action.model.DataSealAction
import ru.x5.mrm.database.entities.SealActionEntity

object SealActionEntityToDataSealActionMapper : (SealActionEntity) -> DataSealAction {

    override fun invoke(entity: SealActionEntity) =
        DataSealAction(
            id = entity.id,
            accompanyingSheetNumber = entity.accompanyingSheetNumber,
            date = entity.date,
            sealCount = entity.sealCount,
            type = entity.type
        )
}
