/*
 * Holds one task record for the list data layer as read-only properties, bundling its type, state,
 * priority, department, executor and dates.
 */
package ru.x5.mrm.task.list.data.repository.model

import java.time.LocalDateTime
import ru.x5.mrm.department.data.model.DataDepartment
import ru.x5.mrm.employee.data.model.DataEmployee
import ru.x5.mrm.task.common.data.model.DataTaskPriority
import ru.x5.mrm.task.common.data.model.DataTaskState
import ru.x5.mrm.task.common.data.model.DataTaskType

/**
 * A plain class rather than a data class, so equality is by reference; name is the only nullable
 * property.
 */
class DataTask(
    val id: String,
    val type: DataTaskType,
    val updatedAt: LocalDateTime,
    val deadline: LocalDateTime,
    val name: String?,
    val priority: DataTaskPriority,
    val shortDescription: String,
    val state: DataTaskState,
    val department: DataDepartment,
    val executor: DataEmployee,
    val productsCount: Int,
    val isAttachmentRequired: Boolean,
    val isCommentRequired: Boolean,
    val isPositionCommentRequired: Boolean

)
