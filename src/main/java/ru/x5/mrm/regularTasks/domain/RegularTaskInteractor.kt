/*
 * Bridges the task and comment repositories for the regular-task screen. loadTask fetches a task
 * once and writes it and its comments into local storage. subscribeOnTask joins the two repository
 * streams into RegularTask values, so callers see freshly loaded data through the flow rather than
 * through loadTask's return.
 */
package ru.x5.mrm.regularTasks.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.regularTasks.data.CommentsRepository
import ru.x5.mrm.regularTasks.data.RegularTaskRepository

class RegularTaskInteractor(
    private val taskRepository: RegularTaskRepository,
    private val commentRepository: CommentsRepository
) {

    suspend fun deleteComment(commentId: String) {
        commentRepository.deleteComment(commentId)
    }

    /**
     * The enum constant's name is lowercased before being sent, so the repository receives text
     * rather than the StateType itself.
     */
    suspend fun updateStatus(id: String, newStateType: StateType, isForce: Boolean? = null) {
        taskRepository.changeStatus(id, newStateType.name.toDefaultLowerCase(), isForce)
    }

    /**
     * combine emits only after both flows have produced a value, then re-maps on every later
     * emission of either one.
     */
    fun subscribeOnTask(id: String): Flow<RegularTask> {
        return combine(
            taskRepository.subscribeOnTask(id),
            commentRepository.subscribeOnComments(id)
        ) { task, comments ->
            TaskMapper(task, comments)
        }
    }

    /**
     * Nothing is returned; results reach callers through subscribeOnTask's flows once both writes
     * complete.
     */
    suspend fun loadTask(taskId: String) {
        val task = taskRepository.loadTask(taskId)
        // The task is wrapped in a one-element list because updateTask takes a batch.
        taskRepository.updateTask(listOf(task.regularTaskEntity))
        // Comments and attachments are stored under the loaded task's id, the same id
        // subscribeOnComments is keyed by.
        commentRepository.updateComments(
            task.regularTaskEntity.id,
            task.commentEntities,
            task.attachmentWrappers
        )
    }
}
