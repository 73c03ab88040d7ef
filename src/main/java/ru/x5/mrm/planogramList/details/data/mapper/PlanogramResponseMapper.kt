/*
 * Converts the details response into the planogram details entity. It copies ids, name and the
 * change counters, and parses the task timestamps with a microsecond, zone-aware pattern. A
 * missing assignee becomes empty name strings.
 */
package ru.x5.mrm.planogramList.details.data.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.PlanogramDetailsEntity
import ru.x5.mrm.planogramList.data.PlanogramDetailsResponse

object PlanogramResponseMapper : Function1<PlanogramDetailsResponse, PlanogramDetailsEntity> {

    override fun invoke(response: PlanogramDetailsResponse): PlanogramDetailsEntity {
        // When the assignee is absent, all three name fields become empty strings, so the entity
        // never holds null names.
        val assignee = response.assignee
        return PlanogramDetailsEntity(
            id = response.id,
            planogramId = response.planogramId,
            name = response.name,
            taskUpdatedAt = response.taskUpdatedAt?.let {
                // A timestamp is parsed only when present. A null value stays null instead of
                // being parsed.
                it.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            },
            taskCompletedAt = response.taskCompletedAt?.let {
                it.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            },
            pluInCount = response.changes.pluInCount,
            pluOutCount = response.changes.pluOutCount,
            facingInCount = response.changes.facingInCount,
            facingOutCount = response.changes.facingOutCount,
            pluMovedCount = response.changes.pluMovedCount,
            facingMovedCount = response.changes.facingMovedCount,
            pluFaceChangedCount = response.changes.pluFaceChangedCount,
            facingFaceChangedCount = response.changes.facingFaceChangedCount,
            assigneeFirstName = assignee?.firstName ?: "",
            assigneeLastName = assignee?.lastName ?: "",
            assigneeMiddleName = assignee?.middleName ?: ""
        )
    }

}
