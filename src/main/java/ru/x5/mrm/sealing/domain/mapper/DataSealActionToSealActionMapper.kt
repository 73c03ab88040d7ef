/*
 * Maps a DataSealAction to the list-row SealAction. It takes sealCount as given rather than
 * counting seal numbers.
 */
package ru.x5.mrm.sealing.domain.mapper

import ru.x5.mrm.data.repository.action.model.DataSealAction
import ru.x5.mrm.sealing.domain.model.SealAction
import ru.x5.mrm.sealing.domain.model.SealActionType

internal object DataSealActionToSealActionMapper : (DataSealAction) -> SealAction {
    override fun invoke(entity: DataSealAction): SealAction {
        val source = entity
        // Setting isPending to false separates these rows from those built from
        // DataPendingSealAction, which sets it to true.
        return SealAction(
            id = source.id,
            accompanyingSheetNumber = source.accompanyingSheetNumber,
            sealCount = source.sealCount,
            date = source.date,
            type = SealActionType.of(source.type),
            isPending = false
        )
    }
}
