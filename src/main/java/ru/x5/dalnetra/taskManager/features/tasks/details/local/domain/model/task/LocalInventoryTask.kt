/*
 * Carries one local inventory task as an immutable value: two identifiers, its origin type,
 * priority, state and substatus, description texts, an optional deadline, department and
 * assignees, and its product list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct

data class LocalInventoryTask(
    val taskId: String,
    val inventoryId: String,
    val originTypeLITask: OriginTypeLITask,
    val priority: TaskPriority,
    val state: TaskState,
    val shortDescription: String,
    val categoryDescription: String?,
    val instruction: String?,
    val deadLine: LocalDateTime?,
    val departmentName: String?,
    val taskAssignee: TaskAssignee?,
    val substatus: LocalInventoryTaskSubstatus,
    val countFinishedFirstEmployee: TaskAssignee?,
    val products: List<LocalInventoryTaskProduct>,
    val taskUpdateCorrelationId: String? = null
)
