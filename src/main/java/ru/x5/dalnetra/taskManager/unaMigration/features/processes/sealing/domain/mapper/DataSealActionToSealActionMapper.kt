/*
 * Maps a DataSealAction into the list-level SealAction model, copying its fields and resolving the
 * type through SealActionType.of.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType

internal object DataSealActionToSealActionMapper {

    /**
     * The seal count is taken as given rather than counted, and isPending is always false, which
     * distinguishes these entries from those built by DataPendingSealActionToSealActionMapper.
     */
    operator fun invoke(entity: DataSealAction): SealAction = entity.run {
        SealAction(
            id = id,
            accompanyingSheetNumber = accompanyingSheetNumber,
            date = date,
            sealCount = sealCount,
            type = SealActionType.of(type),
            isPending = false
        )
    }
}
