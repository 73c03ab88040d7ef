/*
 * Declares suspend calls for introductory tasks. They load a task, count tasks and page through
 * them, start or complete a task, and change the state of a task or subtask. They also add or
 * remove attachments on a task or subtask, and download a file from a URL.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.IntroductoryTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskCount
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskListItem
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskStatusChange

interface IntroductoryTaskRepository {
    suspend fun loadTask(taskId: String): IntroductoryTaskData
    suspend fun getTaskCount(): ReadTaskCount
    /**
     * Pages by offset and limit within a tab. The items come back paired with a Boolean. search
     * defaults to null, so callers may leave it out.
     */
    suspend fun getTaskList(tab: String, offset: Int, limit: Int, search: String? = null): Pair<List<ReadTaskListItem>, Boolean>
    /**
     * The result is nullable, so callers of startTask and completeTask must handle null.
     */
    suspend fun startTask(taskId: String): ReadTaskStatusChange?
    suspend fun completeTask(taskId: String): ReadTaskStatusChange?
    suspend fun uploadTaskAttachment(sapId: String, taskId: String, fileData: ByteArray, fileName: String, mimeType: String): IntroductoryTaskData
    suspend fun deleteTaskAttachment(sapId: String, taskId: String, fileId: String)
    suspend fun uploadSubtaskAttachment(sapId: String, taskId: String, subtaskId: String, fileData: ByteArray, fileName: String, mimeType: String): IntroductoryTaskData
    suspend fun deleteSubtaskAttachment(sapId: String, taskId: String, subtaskId: String, fileId: String)
    /**
     * State changes always pass a reason string alongside the new state, and they return nothing.
     */
    suspend fun changeTaskState(sapId: String, taskId: String, state: String, stateReason: String)
    suspend fun changeSubtaskState(sapId: String, taskId: String, subtaskId: String, state: String, stateReason: String)
    suspend fun downloadFile(downloadUrl: String): String
}
