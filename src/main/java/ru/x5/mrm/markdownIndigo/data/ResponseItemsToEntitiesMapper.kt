/*
 * Maps application list items into application entities, for list display.
 */
package ru.x5.mrm.markdownIndigo.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.mrm.markdownIndigo.data.api.ApplicationListItemResponse

object ResponseItemsToEntitiesMapper : (List<ApplicationListItemResponse>) -> List<MarkdownIndigoApplicationEntity> {

    override fun invoke(responseItems: List<ApplicationListItemResponse>): List<MarkdownIndigoApplicationEntity> {
        // createdAt is parsed directly and converted to local time, which requires a non-null
        // value. updatedAt is always null, because the list items carry no update time.
        return responseItems.map { item ->
            MarkdownIndigoApplicationEntity(
                id = item.id,
                createdAt = parse(item.createdAt, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z).withLocalTimeZone(),
                updatedAt = null,
                state = item.status,
                extId = item.extId
            )
        }
    }
}
