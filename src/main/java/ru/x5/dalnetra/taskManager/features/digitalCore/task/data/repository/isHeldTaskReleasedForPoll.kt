package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.repository

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState

/**
 * True when the state no longer holds a task.
 */
internal suspend fun DigitalCoreTaskState.isHeldTaskReleasedForPoll(): Boolean {
    // Only Loaded and CheckingStatus hold a task; all other states count as released.
    return heldTaskOrNull() == null
}
