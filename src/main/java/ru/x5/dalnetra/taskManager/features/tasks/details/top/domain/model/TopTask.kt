package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskTypeWrapper

/**
 * Информация о задаче
 *
 */
@Deprecated("")
data class TopTask(
    val id: String,
    val name: String,
    val type: TaskTypeWrapper,
    val createdAt: LocalDateTime,
    val deadLine: LocalDateTime,
    val priority: TaskPriority,
    val fullDescription: String,
    val shortDescription: String,
    val state: TaskState,
    val department: Department,
    val instruction: String?,
    val executor: TaskEmployee?,
    val creator: TaskEmployee?,
)
