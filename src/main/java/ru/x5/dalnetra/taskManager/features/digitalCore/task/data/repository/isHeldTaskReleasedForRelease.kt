package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.repository

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState

/**
 * True when the state no longer holds a task.
 */
internal suspend fun DigitalCoreTaskState.isHeldTaskReleasedForRelease(): Boolean {
    // Released covers every state except Loaded and CheckingStatus.
    return heldTaskOrNull() == null
}
