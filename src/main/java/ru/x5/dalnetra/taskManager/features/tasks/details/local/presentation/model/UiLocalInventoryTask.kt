/*
 * Carries a local inventory task for the task details presentation layer, combining domain types
 * for priority, state, system code and substatus with presentation models for the assignee and the
 * product list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus

/**
 * As a data class, instances compare by all twelve fields, including the product list, and copy()
 * changes single fields; instruction, deadline, system code, department and assignee may be null,
 * while substatus and products are non-null.
 */
data class UiLocalInventoryTask(
    val id: String,
    val priority: TaskPriority,
    val state: TaskState,
    val shortDescription: String,
    val categoryDescription: String,
    val instruction: String?,
    val deadLine: LocalDateTime?,
    val taskSystemCode: TaskSystemCode?,
    val departmentName: String?,
    val taskAssignee: UiTaskAssignee?,
    val substatus: LocalInventoryTaskSubstatus,
    val products: List<UiLocalInventoryTaskProduct>
)
