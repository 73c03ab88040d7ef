/*
 * Extension properties that answer questions about a ManualTask from its type, its response type
 * and the affordances in its details.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskType

private const val FINISH_TASK_AFFORDANCE = "finish-task"

private const val INCOMING_TASK_TYPE = "incoming"

private const val START_TASK_AFFORDANCE = "start-task"

val ManualTask.isIncomingSimpleTask: Boolean
    get() = type.typeCode == TaskType.SIMPLE && responseType == INCOMING_TASK_TYPE

/**
 * Evaluates to false when details or affordances are null, or when no affordance named
 * "start-task" is enabled.
 */
val ManualTask.isStartTaskEnabled: Boolean
    get() = details?.affordances?.any { it.name == START_TASK_AFFORDANCE && it.isEnabled } ?: false

val ManualTask.isFinishTaskEnabled: Boolean
    get() = details?.affordances?.any { it.name == FINISH_TASK_AFFORDANCE && it.isEnabled } ?: false
