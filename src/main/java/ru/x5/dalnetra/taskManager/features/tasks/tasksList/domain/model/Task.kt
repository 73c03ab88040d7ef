/*
 * Holds one task-list entry as read-only values, with nested value types for its assignee and
 * current state; nullable fields may be absent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.Bakery
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType

/**
 * A plain class, not a data class, so two instances with equal fields are not equal and there is
 * no copy().
 */
class Task(
    val systemCode: String,
    val taskId: String,
    val taskIdAura: String,
    val taskType: TaskType,
    val name: String,
    val priority: String,
    val deadline: String?,
    val isCompletedOnTime: Boolean?,
    val currentState: CurrentState,
    val commentsCount: Int,
    val attachmentsCount: Int,
    val assignee: Assignee?,
    val department: String,
    val bakery: Bakery?,
    val priceCheckCountPlu: Int?,
) {
    data class Assignee(
        val name: String,
        val photo: String?
    )
    data class CurrentState(
        val label: String,
        val state: String,
    )
}
