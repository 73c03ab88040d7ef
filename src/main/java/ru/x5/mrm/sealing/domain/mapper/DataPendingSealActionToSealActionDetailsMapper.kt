/*
 * Turns a stored pending seal action into the domain details model. Every field shown passes
 * through unchanged, except the type string, which SealActionType.of resolves to an enum.
 */
package ru.x5.mrm.sealing.domain.mapper

import ru.x5.mrm.data.repository.action.pending.model.DataPendingSealAction
import ru.x5.mrm.sealing.domain.model.SealActionDetails
import ru.x5.mrm.sealing.domain.model.SealActionType

/**
 * Because it is a function object, it can be passed directly to map or to any call that expects
 * this conversion.
 */
internal object DataPendingSealActionToSealActionDetailsMapper :
    (DataPendingSealAction) -> SealActionDetails {
    override fun invoke(entity: DataPendingSealAction): SealActionDetails {
        val source = entity
        return SealActionDetails(
            id = source.id,
            accompanyingSheetNumber = source.accompanyingSheetNumber,
            employeeName = source.employeeName,
            sealNumbers = source.sealNumbers,
            type = SealActionType.of(source.type),
            photos = source.photos,
            isEmptyBody = source.isEmptyBody,
            date = source.date,
        )
    }
}
