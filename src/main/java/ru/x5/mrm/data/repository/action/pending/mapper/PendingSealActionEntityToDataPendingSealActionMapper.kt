/*
 * Turns a PendingSealActionEntity back into a DataPendingSealAction by copying each of the eight
 * fields one to one. A value taken through both mappers therefore keeps every field value.
 */
package ru.x5.mrm.data.repository.action.pending.mapper

import ru.x5.mrm.data.repository.action.pending.model.DataPendingSealAction
import ru.x5.mrm.database.entities.PendingSealActionEntity

/**
 * Mapper to transform a [PendingSealActionEntity] to [DataPendingSealAction].
 */
object PendingSealActionEntityToDataPendingSealActionMapper :
    (PendingSealActionEntity) -> DataPendingSealAction {

    override fun invoke(entity: PendingSealActionEntity): DataPendingSealAction {
        // Nothing is validated or defaulted here, so stored values reach the caller exactly as
        // read.
        return DataPendingSealAction(
            id = entity.id,
            accompanyingSheetNumber = entity.accompanyingSheetNumber,
            employeeName = entity.employeeName,
            sealNumbers = entity.sealNumbers,
            date = entity.date,
            type = entity.type,
            photos = entity.photos,
            isEmptyBody = entity.isEmptyBody
        )
    }
}
