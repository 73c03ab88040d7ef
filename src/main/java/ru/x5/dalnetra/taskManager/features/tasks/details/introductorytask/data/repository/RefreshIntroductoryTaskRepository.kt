/*
 * Wraps another IntroductoryTaskRepository and forwards every call to it. Each call keeps the same
 * arguments in the same order, and the wrapped result is returned as is. The class adds no
 * caching, retries, checks or state of its own, so its results and exceptions are exactly those of
 * the wrapped repository. Any behaviour change belongs either here, as added logic around a call,
 * or in the wrapped implementation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.IntroductoryTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskCount
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskListItem
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskStatusChange
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository

/**
 * The wrapped repository is the only field and receives every call.
 */
class RefreshIntroductoryTaskRepository(
    private val repository: IntroductoryTaskRepository
) : IntroductoryTaskRepository {
    /**
     * This method has an expression body, so its return type is inferred from the wrapped call. It
     * changes only if the interface and the delegate change together.
     */
    override suspend fun changeSubtaskState(
        sapId: String,
        taskId: String,
        subtaskId: String,
        state: String,
        stateReason: String,
    ) = repository.changeSubtaskState(sapId, taskId, subtaskId, state, stateReason)

    override suspend fun changeTaskState(
        sapId: String,
        taskId: String,
        state: String,
        stateReason: String,
    ) = repository.changeTaskState(sapId, taskId, state, stateReason)

    override suspend fun loadTask(taskId: String): IntroductoryTaskData {
        return repository.loadTask(taskId)
    }

    override suspend fun getTaskCount(): ReadTaskCount {
        return repository.getTaskCount()
    }

    /**
     * offset, limit and search are not checked here. The Boolean in the returned pair, like the
     * list, comes straight from the wrapped repository.
     */
    override suspend fun getTaskList(
        tab: String,
        offset: Int,
        limit: Int,
        search: String?
    ): Pair<List<ReadTaskListItem>, Boolean> {
        return repository.getTaskList(tab, offset, limit, search)
    }

    /**
     * The returned string is whatever the wrapped repository produces for this URL.
     */
    override suspend fun downloadFile(downloadUrl: String): String {
        return repository.downloadFile(downloadUrl)
    }

    override suspend fun uploadTaskAttachment(
        sapId: String,
        taskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String,
    ): IntroductoryTaskData {
        return repository.uploadTaskAttachment(sapId, taskId, fileData, fileName, mimeType)
    }

    /**
     * Returns nothing, so a failed deletion shows up only as an exception thrown by the wrapped
     * repository.
     */
    override suspend fun deleteTaskAttachment(sapId: String, taskId: String, fileId: String) {
        repository.deleteTaskAttachment(sapId, taskId, fileId)
    }

    override suspend fun uploadSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String,
    ): IntroductoryTaskData {
        return repository.uploadSubtaskAttachment(sapId, taskId, subtaskId, fileData, fileName, mimeType)
    }

    override suspend fun deleteSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileId: String,
    ) {
        repository.deleteSubtaskAttachment(sapId, taskId, subtaskId, fileId)
    }

    /**
     * A null result is passed on unchanged and is not turned into an error here. completeTask
     * below behaves the same way.
     */
    override suspend fun startTask(taskId: String): ReadTaskStatusChange? {
        return repository.startTask(taskId)
    }

    override suspend fun completeTask(taskId: String): ReadTaskStatusChange? {
        return repository.completeTask(taskId)
    }
}
