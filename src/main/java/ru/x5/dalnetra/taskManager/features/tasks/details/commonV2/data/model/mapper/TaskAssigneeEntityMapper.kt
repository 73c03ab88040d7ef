/*
 * Converts a stored assignee entity into the domain assignee by copying its id, label, position
 * and photo URL unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.mapper

import ru.x5.dalnetra.aura.common.database.entities.TaskAssigneeEntity
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee

internal fun TaskAssigneeEntity.toTaskAssignee(): TaskAssignee {
    return TaskAssignee(
        id = id,
        label = label,
        position = position,
        photoUrl = photoUrl,
    )
}
