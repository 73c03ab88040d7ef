/*
 * Immutable data for one planogram task: identity, dates, priority, state, department,
 * descriptions, people and comments. The instruction, executor, creator and planogram may be null,
 * while the comments list is never null but may be empty.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskEmployee

/**
 * As a data class, equality and hashing compare every field, the full comments list included.
 */
data class UnaMigrationPlanogramTask(
    val id: String,
    val name: String,
    val type: UnaMigrationTaskType,
    val createdAt: LocalDateTime,
    val deadLine: LocalDateTime,
    val priority: UnaMigrationTaskPriority,
    val fullDescription: String,
    val shortDescription: String,
    val state: UnaMigrationTaskState,
    val unaMigrationDepartment: UnaMigrationDepartment,
    val instruction: String?,
    val executor: TaskEmployee?,
    val creator: TaskEmployee?,
    val comments: List<Comment>,
    val unaMigrationPlanogram: UnaMigrationPlanogram?
)
