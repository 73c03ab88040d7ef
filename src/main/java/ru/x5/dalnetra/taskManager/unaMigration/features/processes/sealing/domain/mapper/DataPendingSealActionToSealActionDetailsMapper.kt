/*
 * Converts a stored pending seal action into the SealActionDetails model. Every field is copied
 * one to one except the type, which is resolved from its raw value through SealActionType.of.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataPendingSealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType

internal object DataPendingSealActionToSealActionDetailsMapper {

    /**
     * Unlike the list mapper for pending actions, this keeps the full sealNumbers collection and
     * the photos instead of reducing the seals to a count.
     */
    operator fun invoke(entity: DataPendingSealAction): SealActionDetails = SealActionDetails(
        id = entity.id,
        accompanyingSheetNumber = entity.accompanyingSheetNumber,
        sealNumbers = entity.sealNumbers,
        employeeName = entity.employeeName,
        type = SealActionType.of(entity.type),
        photos = entity.photos,
        isEmptyBody = entity.isEmptyBody,
        date = entity.date
    )
}
