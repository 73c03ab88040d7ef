/*
 * Carries one task's display data, with nested value types for its current state and its assignee.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.domain.model

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.Bakery
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType

data class TasksBlockEmployeeItem(
    val systemCode: String,
    val taskId: String,
    val taskIdAura: String,
    val taskType: TaskType,
    val name: String,
    val priority: String,
    val deadline: String?,
    val currentState: CurrentState,
    val commentsCount: Int,
    val attachmentsCount: Int,
    val assignee: Assignee?,
    val department: String,
    val bakery: Bakery?
) {
    /**
     * Pairs a label string with a state string, and both are required.
     */
    data class CurrentState(
        val label: String,
        val state: String
    )

    /**
     * Name is required, while photo may be null.
     */
    data class Assignee(
        val name: String,
        val photo: String?
    )
}
