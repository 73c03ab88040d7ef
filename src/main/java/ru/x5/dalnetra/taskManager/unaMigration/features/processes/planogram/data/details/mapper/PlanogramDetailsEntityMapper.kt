/*
 * Flattens a planogram details response into one database entity. Timestamps are parsed from ISO
 * strings with an offset, and the nested change counters and assignee name parts are copied into
 * flat columns.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.mapper

import kotlinx.datetime.format.DateTimeComponents

import ru.x5.dalnetra.aura.common.database.entities.PlanogramDetailsEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response.PlanogramDetailsResponse

internal object PlanogramDetailsEntityMapper {
    /**
     * A missing timestamp stays null, but a present one that does not match the format makes parse
     * throw, so the whole mapping fails. toLocalDateTime keeps the wall-clock fields as written
     * and drops the offset: 10:00 at +03:00 is stored as 10:00 and is not shifted to UTC.
     */
    operator fun invoke(response: PlanogramDetailsResponse): PlanogramDetailsEntity {
        // When assignee is absent, all three name columns become empty strings instead of null.
        return PlanogramDetailsEntity(
            id = response.id,
            planogramId = response.planogramId,
            name = response.name,
            taskUpdatedAt = response.taskUpdatedAt
                ?.let { DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(it).toLocalDateTime() },
            taskCompletedAt = response.taskCompletedAt
                ?.let { DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(it).toLocalDateTime() },
            pluInCount = response.changes.pluInCount,
            pluOutCount = response.changes.pluOutCount,
            facingInCount = response.changes.facingInCount,
            facingOutCount = response.changes.facingOutCount,
            pluMovedCount = response.changes.pluMovedCount,
            facingMovedCount = response.changes.facingMovedCount,
            pluFaceChangedCount = response.changes.pluFaceChangedCount,
            facingFaceChangedCount = response.changes.facingFaceChangedCount,
            assigneeFirstName = response.assignee?.firstName.orEmpty(),
            assigneeLastName = response.assignee?.lastName.orEmpty(),
            assigneeMiddleName = response.assignee?.middleName.orEmpty(),
        )
    }
}
