/*
 * Carries the values needed to open one task: its identifiers, type, priority, department and
 * flags.
 */
package ru.dalnetra.x5.taskManager.common.navigation

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType

/**
 * The last two flags default to false when a caller omits them.
 */
class TaskNavigationInfo(
    val taskType: TaskType,
    val taskId: String,
    val auraId: String,
    val priority: TaskPriority,
    val department: String,
    val isDigitalCoreTypeCode: Boolean,
    val checkShelfV2Permission: Boolean = false,
    val fromArchivedTasksList: Boolean = false
)
