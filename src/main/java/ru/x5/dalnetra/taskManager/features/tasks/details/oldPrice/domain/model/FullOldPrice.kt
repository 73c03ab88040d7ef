/*
 * Carries the full details of one task: identity, short and full texts, type, creation time,
 * deadline, priority, state, department, the people involved and the products it covers. It only
 * holds values and does no checks of its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskTypeWrapper

/**
 * executorId is a required Int, while executor and creator may be null, so the id is present even
 * when the employee object is absent.
 */
@Deprecated("")
class FullOldPrice(
        val id: String,
        val shortDescription: String,
        val taskType: TaskTypeWrapper,
        val createdAt: LocalDateTime,
        val deadline : LocalDateTime,
        val priority: TaskPriority,
        val fullDescription: String,
        val state: TaskState,
        val instruction: String?,
        val department: Department,
        val executorId : Int,
        val executor: TaskEmployee?,
        val creator: TaskEmployee?,
        val products: List<Product>
)
