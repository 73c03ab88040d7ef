/*
 * Serializable task-list wrapper; a missing tasks field decodes to an empty list.
 */
package ru.x5.mrm.gk.model.managerTaskList

import kotlinx.serialization.Serializable

@Serializable
class TaskListGkResponse(
    val tasks: List<TaskGkResponse> = emptyList(),
)
