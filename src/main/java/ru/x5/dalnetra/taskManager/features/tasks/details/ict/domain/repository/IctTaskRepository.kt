/*
 * Declares the suspending operations for an ICT task. Each one except downloadFile is scoped by
 * the store's sapId and a taskId. The operations load the task, upload or delete attachments on
 * the task or on one subtask, download a file by URL, and change the state of the task or a
 * subtask with a reason.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData

interface IctTaskRepository {
    suspend fun loadTask(sapId: String, taskId: String): IctTaskData
    /**
     * Both upload calls return IctTaskData, while the delete and state-change calls return
     * nothing.
     */
    suspend fun uploadTaskAttachment(
        sapId: String,
        taskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String,
    ): IctTaskData

    suspend fun uploadSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String,
    ): IctTaskData

    suspend fun deleteTaskAttachment(
        sapId: String,
        taskId: String,
        fileId: String,
    )

    suspend fun deleteSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileId: String,
    )

    suspend fun downloadFile(downloadUrl: String): String

    suspend fun changeTaskState(
        sapId: String,
        taskId: String,
        state: String,
        stateReason: String,
    )

    suspend fun changeSubtaskState(
        sapId: String,
        taskId: String,
        subtaskId: String,
        state: String,
        stateReason: String,
    )
}
