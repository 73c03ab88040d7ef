/*
 * Contract for poll task data, keyed by task id: getPollTask returns a Flow without suspending,
 * while the other methods suspend and return no value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.PollTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.Question

@Deprecated("")
interface PollTaskRepository {
    fun getPollTask(taskId: String): Flow<PollTask>
    suspend fun fetchTask(taskId: String)
    suspend fun cacheAnswers(taskId: String, questions: List<Question>)
    suspend fun submitAnswers(taskId: String, questions: List<Question>)
    suspend fun updateTaskAfterReassigned(taskId: String)
    /**
     * isForce is nullable; ChangeTaskStateUseCase passes null when its caller leaves it out.
     */
    suspend fun changeTaskState(taskId: String, newState: TaskState, isForce: Boolean?)
}
