package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.repository

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState

/**
 * True when the state no longer holds a task.
 */
internal suspend fun DigitalCoreTaskState.isHeldTaskReleasedForStatus(): Boolean {
    // CheckingStatus still holds a task, so this is false there.
    return heldTaskOrNull() == null
}
