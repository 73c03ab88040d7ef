/*
 * Holds one planogram task as the data layer carries it: timestamps, deadline, descriptions,
 * people, department, an optional planogram, its product items and its comments, all in one
 * immutable value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.taskComments.data.model.DataComment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationTaskPriority
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationTaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationTaskType

data class DataPlanogramTask(
    val id: String,
    val type: UnaMigrationTaskType,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val priority: UnaMigrationTaskPriority,
    val deadline: LocalDateTime,
    val name: String,
    val shortDescription: String,
    val fullDescription: String,
    val state: UnaMigrationTaskState,
    val creator: DataEmployee?,
    val executor: DataEmployee?,
    val department: DataDepartment,
    val instruction: String?,
    val planogram: DataPlanogram?,
    val items: List<DataPlanogramTaskItem>,
    val comments: List<DataComment>,
)
