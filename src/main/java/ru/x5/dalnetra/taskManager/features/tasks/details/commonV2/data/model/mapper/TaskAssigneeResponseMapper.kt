/*
 * Turns the network assignee response into the domain assignee by copying id, label, position and
 * photo URL unchanged, with no validation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskAssigneeResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee

internal fun TaskAssigneeResponse.toTaskAssignee(): TaskAssignee {
    return TaskAssignee(
        id = id,
        label = label,
        position = position,
        photoUrl = photoUrl,
    )
}
