/*
 * Pairs a task type code with an optional display name and description.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskType

@Deprecated("")
data class TaskTypeWrapper(
    val typeCode: TaskType,
    val name: String?,
    val description: String?,
)
