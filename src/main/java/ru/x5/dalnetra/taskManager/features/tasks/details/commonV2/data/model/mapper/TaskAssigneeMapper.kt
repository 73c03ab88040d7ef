/*
 * Builds a storable assignee entity from the domain assignee, copying the same four fields, so it
 * mirrors the entity-to-domain conversion.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.mapper

import ru.x5.dalnetra.aura.common.database.entities.TaskAssigneeEntity
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee

internal fun TaskAssignee.toTaskAssigneeEntity(): TaskAssigneeEntity {
    return TaskAssigneeEntity(
        id = id,
        label = label,
        position = position,
        photoUrl = photoUrl,
    )
}
