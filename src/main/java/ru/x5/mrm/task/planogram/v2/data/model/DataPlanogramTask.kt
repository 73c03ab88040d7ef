/*
 * Holds one planogram task as an immutable value: its type, priority, state, timestamps and
 * deadline, the people and department involved, an optional instruction and planogram, and its
 * items and comments. Data-class equality compares every field, including both lists.
 */
package ru.x5.mrm.task.planogram.v2.data.model

import java.time.LocalDateTime
import ru.x5.mrm.comments.data.model.DataComment
import ru.x5.mrm.department.data.model.DataDepartment
import ru.x5.mrm.employee.data.model.DataEmployee
import ru.x5.mrm.task.common.data.model.DataTaskPriority
import ru.x5.mrm.task.common.data.model.DataTaskState
import ru.x5.mrm.task.common.data.model.DataTaskType

/**
 * Creator, instruction and planogram may be null, but executor and department are required for
 * every task.
 */
data class DataPlanogramTask(
    val id: String,
    val type: DataTaskType,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val priority: DataTaskPriority,
    val deadline: LocalDateTime,
    val name: String,
    val shortDescription: String,
    val fullDescription: String,
    val state: DataTaskState,
    val creator: DataEmployee?,
    val executor: DataEmployee,
    val department: DataDepartment,
    val instruction: String?,
    val planogram: DataPlanogram?,
    val items: List<DataPlanogramTaskItem>,
    val comments: List<DataComment>,
)
