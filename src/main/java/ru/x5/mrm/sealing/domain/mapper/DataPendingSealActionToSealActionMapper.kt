/*
 * Builds the list-row model for an action that is still waiting to be sent. It reduces the seal
 * numbers to their count and marks the row as pending.
 */
package ru.x5.mrm.sealing.domain.mapper

import ru.x5.mrm.data.repository.action.pending.model.DataPendingSealAction
import ru.x5.mrm.sealing.domain.model.SealAction
import ru.x5.mrm.sealing.domain.model.SealActionType

internal object DataPendingSealActionToSealActionMapper : (DataPendingSealAction) -> SealAction {
    override fun invoke(entity: DataPendingSealAction): SealAction {
        val source = entity
        // isPending is fixed to true here, while the DataSealAction mapper sets it to false. An
        // empty seal list gives a sealCount of 0.
        return SealAction(
            id = source.id,
            accompanyingSheetNumber = source.accompanyingSheetNumber,
            sealCount = source.sealNumbers.size,
            date = source.date,
            type = SealActionType.of(source.type),
            isPending = true
        )
    }
}
