/*
 * Turns a stored planogram entity into the domain model, passing categories through as categoryIds
 * and parsing the two stored timestamp strings into local date-times.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.list.mapper

import kotlinx.datetime.format.DateTimeComponents

import ru.x5.dalnetra.aura.common.database.entities.PlanogramEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.model.Planogram

internal object PlanogramMapper {

    operator fun invoke(entity: PlanogramEntity): Planogram = entity.run {
        return@run Planogram(
            id = id,
            number = number,
            name = name,
            itemCount = itemCount,
            categoryIds = categories,
            updatedAt = updatedAt?.let {
                // A null updatedAt stays null; other text must match ISO date-time with offset or
                // parse throws, and toLocalDateTime keeps the written wall-clock fields while
                // discarding the offset.
                DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET
                    .parse(it)
                    .toLocalDateTime()
            },
            completedAt = completedAt?.let {
                // Same rule as updatedAt, so one malformed completedAt fails the whole mapping.
                DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET
                    .parse(it)
                    .toLocalDateTime()
            },
        )
    }

}
