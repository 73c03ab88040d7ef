/*
 * Converts DataSealActionDetails into the domain details model with the same field-for-field copy
 * as the pending details mapper. Only the type string is resolved, through SealActionType.of.
 */
package ru.x5.mrm.sealing.domain.mapper

import ru.x5.mrm.data.repository.action.model.DataSealActionDetails
import ru.x5.mrm.sealing.domain.model.SealActionDetails
import ru.x5.mrm.sealing.domain.model.SealActionType

internal object DataSealActionDetailsToSealActionDetailsMapper :
    (DataSealActionDetails) -> SealActionDetails {
    /**
     * The source date is kept here, whereas the mapper that builds pending records replaces it
     * with the current time.
     */
    override fun invoke(details: DataSealActionDetails): SealActionDetails {
        val source = details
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
