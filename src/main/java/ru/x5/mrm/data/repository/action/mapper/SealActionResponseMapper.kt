/*
 * Maps a seal action from the server's list reply to a database row. It works like the creation
 * mapper but reads the type from type instead of actionType.
 */
package ru.x5.mrm.data.repository.action.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.data.api.response.SealActionResponse
import ru.x5.mrm.database.entities.SealActionEntity

object SealActionResponseMapper : (SealActionResponse) -> SealActionEntity {

    /**
     * Only the size of the seal list is stored; the seal entries themselves are not written to
     * this row.
     */
    override fun invoke(response: SealActionResponse) =
        SealActionEntity(
            id = response.id,
            accompanyingSheetNumber = response.accompanyingSheetNumber,
            date = parse(
                text = response.createdAt,
                pattern = DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
            ).withLocalTimeZone(),
            sealCount = response.seals.size,
            type = response.type
        )
}
