/*
 * Turns a pending seal action into the list-level SealAction model, keeping only the identifiers,
 * date and type and marking the result as pending.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataPendingSealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType

internal object DataPendingSealActionToSealActionMapper {

    /**
     * sealCount is the number of stored seal numbers, so three seals give 3 and an empty list
     * gives 0. isPending is always true here, which sets these entries apart from those built by
     * DataSealActionToSealActionMapper.
     */
    operator fun invoke(entity: DataPendingSealAction): SealAction = entity.run {
        SealAction(
            id = id,
            accompanyingSheetNumber = accompanyingSheetNumber,
            date = date,
            sealCount = sealNumbers.size,
            type = SealActionType.of(type),
            isPending = true
        )
    }
}
