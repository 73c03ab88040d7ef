/*
 * Tells whether a task state is anything other than CheckingStatus.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.repository

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState

internal suspend fun DigitalCoreTaskState.isNotCheckingStatus(): Boolean {
    // Loaded also gives true.
    return this !is DigitalCoreTaskState.CheckingStatus
}
