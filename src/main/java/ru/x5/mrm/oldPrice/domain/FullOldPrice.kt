/*
 * Holds one old-price task for the domain layer: task metadata, its department and executor, an
 * optional creator and instruction, and the products the task covers.
 */
package ru.x5.mrm.oldPrice.domain

import java.time.LocalDateTime
import ru.x5.mrm.department.domain.model.Department
import ru.x5.mrm.task.common.domain.model.TaskEmployee
import ru.x5.mrm.task.common.domain.model.TaskPriority
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.common.domain.model.TaskType

/**
 * Only instruction and creator may be null, so every task has a department and an executor;
 * products can still be an empty list.
 */
data class FullOldPrice(
    val id: String,
    val shortDescription: String,
    val taskType: TaskType,
    val createdAt: LocalDateTime,
    val deadline: LocalDateTime,
    val priority: TaskPriority,
    val fullDescription: String,
    val state: TaskState,
    val instruction: String?,
    val department: Department,
    val executor: TaskEmployee,
    val creator: TaskEmployee?,
    val products: List<Product>
)
