/*
 * Declares the source of the digital core task. It offers a StateFlow holding the current task
 * state, suspending start and stop controls, and calls that refresh, revalidate, update or clear
 * the task. The refresh and revalidation calls report back a DigitalCoreTaskCheckResult.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository

import kotlinx.coroutines.flow.StateFlow

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskCheckResult
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState

interface DigitalCoreTaskRepository {

    val state: StateFlow<DigitalCoreTaskState>

    suspend fun start()

    suspend fun stop()

    suspend fun stopUnlessLoaded()

    suspend fun refresh(): DigitalCoreTaskCheckResult

    suspend fun revalidateCurrentTask(taskId: String): DigitalCoreTaskCheckResult

    suspend fun setState(taskId: String, newState: TaskState)

    suspend fun clearAfterFinish()
}
