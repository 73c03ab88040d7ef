/*
 * Converts application list items from the API into database entities, one entity per item, in the
 * same order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.ApplicationListItemResponse

object ResponseItemsToEntitiesMapper {

    operator fun invoke(responseItems: List<ApplicationListItemResponse>): List<MarkdownIndigoApplicationEntity> =
        responseItems.map {
            // createdAt must be in the ISO-with-timezone format that LocalDateTimeFormat parses.
            // updatedAt starts as null, and status is stored as state.
            MarkdownIndigoApplicationEntity(
                id = it.id,
                createdAt = LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(it.createdAt),
                updatedAt = null,
                state = it.status,
                extId = it.extId,
            )
        }
}
