/*
 * Turns domain action details back into a pending record for storage. It copies the fields
 * unchanged, except for the date and the type.
 */
package ru.x5.mrm.sealing.domain.mapper

import java.time.LocalDateTime

import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.data.repository.action.pending.model.DataPendingSealAction
import ru.x5.mrm.sealing.domain.model.SealActionDetails

internal object SealActionDetailsToDataPendingSealActionMapper :
    (SealActionDetails) -> DataPendingSealAction {
    override fun invoke(operation: SealActionDetails): DataPendingSealAction {
        val source = operation
        // The source date is not copied: date is set to LocalDateTime.now() at the moment of
        // mapping. The enum type is stored as its lowercased name, which is the string the other
        // mappers pass to SealActionType.of.
        return DataPendingSealAction(
            id = source.id,
            accompanyingSheetNumber = source.accompanyingSheetNumber,
            employeeName = source.employeeName,
            sealNumbers = source.sealNumbers,
            date = LocalDateTime.now(),
            type = source.type.name.toDefaultLowerCase(),
            photos = source.photos,
            isEmptyBody = source.isEmptyBody
        )
    }
}
