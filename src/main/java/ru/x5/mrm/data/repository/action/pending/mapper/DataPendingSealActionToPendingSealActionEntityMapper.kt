/*
 * Turns a DataPendingSealAction into a PendingSealActionEntity by copying each of its eight fields
 * one to one. Being an object that extends the function type, it can be called directly or passed
 * wherever such a mapping function is expected.
 */
package ru.x5.mrm.data.repository.action.pending.mapper

import ru.x5.mrm.data.repository.action.pending.model.DataPendingSealAction
import ru.x5.mrm.database.entities.PendingSealActionEntity

/**
 * Mapper to transform a [DataPendingSealAction] to [PendingSealActionEntity].
 */
object DataPendingSealActionToPendingSealActionEntityMapper :
    (DataPendingSealAction) -> PendingSealActionEntity {

    override fun invoke(dataSealACtion: DataPendingSealAction): PendingSealActionEntity {
        // No value is checked, converted or defaulted, so a null accompanyingSheetNumber stays
        // null.
        return PendingSealActionEntity(
            id = dataSealACtion.id,
            accompanyingSheetNumber = dataSealACtion.accompanyingSheetNumber,
            employeeName = dataSealACtion.employeeName,
            sealNumbers = dataSealACtion.sealNumbers,
            date = dataSealACtion.date,
            type = dataSealACtion.type,
            photos = dataSealACtion.photos,
            isEmptyBody = dataSealACtion.isEmptyBody
        )
    }
}
