/*
 * Holds one digital-core task with times in epoch milliseconds; unless told otherwise, its
 * defaults make the deadline fixed and require a timer and completion feedback.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState

data class DigitalCoreTask(
    val id: String,
    val name: String,
    val description: String,
    val startAtEpochMs: Long,
    val deadlineEpochMs: Long,
    val state: TaskState,
    val kind: DigitalCoreTaskKind,
    val details: DigitalCoreTasksDetails?,
    val isDeadlineFixed: Boolean = true,
    val timeNeedForTaskInSeconds: Long? = null,
    val stateChangedToProgressEpochMs: Long? = null,
    val timingConfiguration: DigitalCoreTaskTimingConfiguration =
        DigitalCoreTaskTimingConfiguration.TIMER_REQUIRED,
)
