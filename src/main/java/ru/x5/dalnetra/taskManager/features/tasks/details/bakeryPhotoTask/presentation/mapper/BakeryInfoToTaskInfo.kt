/*
 * Maps bakery task UI models and assignees onto the shared task-details domain types by copying
 * fields one to one.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.Assignee
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo

/**
 * Arguments are positional, so their order must follow the TaskInfo constructor; the fifth,
 * seventh and eighth are always passed as null.
 */
fun UiBakeryTaskInfo.toTaskInfo(id: String): TaskInfo =
    TaskInfo(
        id,
        this.priority,
        this.taskState,
        this.name,
        null,
        this.dateTask,
        null,
        null,
        this.personInfo
    )

/**
 * Copies each field directly, renaming photo to photoUrl.
 */
fun Assignee.toAssignee() = TaskAssignee(
    id =  this.id,
    label =  this.label,
    position =  this.position,
    photoUrl =  this.photo,
)
