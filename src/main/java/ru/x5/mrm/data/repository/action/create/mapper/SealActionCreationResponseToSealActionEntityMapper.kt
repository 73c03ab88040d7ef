/*
 * Turns the server's reply to creating a seal action into a database row. It keeps only the number
 * of seals, not the seals themselves, and converts the creation timestamp.
 */
package ru.x5.mrm.data.repository.action.create.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.data.api.response.SealActionCreationResponse
import ru.x5.mrm.database.entities.SealActionEntity

object SealActionCreationResponseToSealActionEntityMapper : (SealActionCreationResponse) -> SealActionEntity {

    /**
     * The timestamp is parsed with the microsecond, zoned pattern and then passed through
     * withLocalTimeZone. The type comes from actionType.
     */
    override fun invoke(response: SealActionCreationResponse) =
        SealActionEntity(
            id = response.id,
            accompanyingSheetNumber = response.accompanyingSheetNumber,
            date = parse(
                text = response.createdAt,
                pattern = DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
            ).withLocalTimeZone(),
            sealCount = response.seals.size,
            type = response.actionType
        )
}
