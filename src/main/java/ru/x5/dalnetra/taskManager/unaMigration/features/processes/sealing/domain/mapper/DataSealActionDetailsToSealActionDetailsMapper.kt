/*
 * Converts a DataSealActionDetails record into the SealActionDetails model with the same fields.
 * Only the type is resolved, through SealActionType.of.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealActionDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType

internal object DataSealActionDetailsToSealActionDetailsMapper {

    /**
     * The output matches what DataPendingSealActionToSealActionDetailsMapper produces, so callers
     * get the same model from a pending action and from this record.
     */
    operator fun invoke(details: DataSealActionDetails): SealActionDetails = SealActionDetails(
        id = details.id,
        accompanyingSheetNumber = details.accompanyingSheetNumber,
        sealNumbers = details.sealNumbers,
        employeeName = details.employeeName,
        type = SealActionType.of(details.type),
        photos = details.photos,
        isEmptyBody = details.isEmptyBody,
        date = details.date
    )
}
