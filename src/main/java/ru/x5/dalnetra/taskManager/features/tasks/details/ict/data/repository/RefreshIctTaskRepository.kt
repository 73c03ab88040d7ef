/*
 * Wraps another IctTaskRepository and forwards each of its eight operations to it with the same
 * arguments in the same order. It returns the wrapped result and lets any exception propagate. The
 * shown code adds no logic of its own around these calls.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctTaskRepository

/**
 * Because it implements the same interface, it can stand in wherever an IctTaskRepository is
 * expected, around any other implementation.
 */
class RefreshIctTaskRepository(private val repository: IctTaskRepository) : IctTaskRepository {

    override suspend fun downloadFile(downloadUrl: String): String =
        repository.downloadFile(downloadUrl)

    override suspend fun changeSubtaskState(sapId: String, taskId: String, subtaskId: String, state: String, stateReason: String) =
        repository.changeSubtaskState(sapId, taskId, subtaskId, state, stateReason)

    override suspend fun changeTaskState(sapId: String, taskId: String, state: String, stateReason: String) =
        repository.changeTaskState(sapId, taskId, state, stateReason)

    override suspend fun deleteSubtaskAttachment(sapId: String, taskId: String, subtaskId: String, fileId: String) =
        repository.deleteSubtaskAttachment(sapId, taskId, subtaskId, fileId)

    override suspend fun deleteTaskAttachment(sapId: String, taskId: String, fileId: String) =
        repository.deleteTaskAttachment(sapId, taskId, fileId)

    /**
     * The loaded task data is the wrapped repository's object, returned as is.
     */
    override suspend fun loadTask(sapId: String, taskId: String): IctTaskData =
        repository.loadTask(sapId, taskId)

    /**
     * Argument order matches the wrapped call exactly, so a reordered interface parameter must be
     * mirrored here.
     */
    override suspend fun uploadSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String,
    ): IctTaskData =
        repository.uploadSubtaskAttachment(sapId, taskId, subtaskId, fileData, fileName, mimeType)

    override suspend fun uploadTaskAttachment(
        sapId: String,
        taskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String,
    ): IctTaskData =
        repository.uploadTaskAttachment(sapId, taskId, fileData, fileName, mimeType)
}
