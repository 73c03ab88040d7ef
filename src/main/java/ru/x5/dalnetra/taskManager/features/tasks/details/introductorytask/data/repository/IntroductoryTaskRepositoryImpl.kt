package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.repository

import co.touchlab.kermit.Logger
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.IntroductoryTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.request.ChangeSubtaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.request.ChangeTaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.mapper.toDomain
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.IntroductoryTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskCount
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskListItem
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskStatusChange
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository

/**
 * Реализация репозитория для вводных тасков
 */
internal class IntroductoryTaskRepositoryImpl(
    private val introductoryTaskApi: IntroductoryTaskApi,
    private val storeInfoStorage: StoreInfoStorage,
    private val fileProvider: FileProvider
) : IntroductoryTaskRepository {

    /**
     * Every debug message here shares this tag; the lambda form builds each message string only
     * when the logger actually emits it.
     */
    private val log = Logger.withTag("READ_TASK_DEBUG")

    override suspend fun loadTask(taskId: String): IntroductoryTaskData {
        log.d { "loadTask: taskId='$taskId'" }
        return introductoryTaskApi.getTask(taskId).data.toDomain()
    }

    override suspend fun getTaskList(
        tab: String,
        offset: Int,
        limit: Int,
        search: String?
    ): Pair<List<ReadTaskListItem>, Boolean> {
        log.d { "getTaskList: tab='$tab', offset=$offset, limit=$limit, search=$search" }
        // The response carries one page of items plus a hasMore flag, which the caller uses to
        // decide whether to request the next offset.
        val v2Response = introductoryTaskApi.getTaskList(tab, offset, limit, search).data
        return v2Response.items.map { it.toDomain() } to v2Response.hasMore
    }

    override suspend fun getTaskCount(): ReadTaskCount {
        log.d { "getTaskCount" }
        return introductoryTaskApi.getTaskCount().data.toDomain()
    }

    override suspend fun startTask(taskId: String): ReadTaskStatusChange? {
        log.d { "startTask: taskId='$taskId'" }
        // A null result means the backend answered 409, i.e. the task was already in the requested
        // status.
        return ignoringConflict {
            introductoryTaskApi.startTask(taskId).data.toDomain()
        }
    }

    override suspend fun completeTask(taskId: String): ReadTaskStatusChange? {
        log.d { "completeTask: taskId='$taskId'" }
        return ignoringConflict {
            introductoryTaskApi.completeTask(taskId).data.toDomain()
        }
    }

    /**
     * Выполняет запрос смены статуса. HTTP 409 означает, что статус уже
     * применён на бэке: в этом случае возвращает null, остальные ошибки пробрасывает.
     */
    private suspend fun ignoringConflict(
        request: suspend () -> ReadTaskStatusChange,
    ): ReadTaskStatusChange? = try {
        // Any exception other than ResponseException, such as a network failure, propagates from
        // here unchanged.
        request()
    } catch (e: ResponseException) {
        // Only the 409 status is swallowed; any other HTTP error response is rethrown as is.
        if (e.response.status != HttpStatusCode.Conflict) throw e
        log.d { "Status change already applied on the backend (409)" }
        null
    }

    override suspend fun changeTaskState(
        sapId: String,
        taskId: String,
        state: String,
        stateReason: String
    ) {
        introductoryTaskApi.changeTaskState(sapId, taskId, ChangeTaskStateRequest(state, stateReason))
    }

    override suspend fun uploadTaskAttachment(
        sapId: String,
        taskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String
    ): IntroductoryTaskData {
        introductoryTaskApi.uploadTaskAttachment(sapId, taskId, fileData, fileName, mimeType)
        // The upload's own response is discarded; a second request fetches the task so the
        // returned data is the state after the upload.
        return introductoryTaskApi.refreshTask(taskId).data.toDomain()
    }

    override suspend fun deleteTaskAttachment(
        sapId: String,
        taskId: String,
        fileId: String
    ) {
        introductoryTaskApi.deleteTaskAttachment(sapId, taskId, fileId)
    }

    override suspend fun changeSubtaskState(
        sapId: String,
        taskId: String,
        subtaskId: String,
        state: String,
        stateReason: String
    ) {
        introductoryTaskApi.changeSubtaskState(sapId, taskId, subtaskId, ChangeSubtaskStateRequest(state, stateReason))
    }

    override suspend fun uploadSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String
    ): IntroductoryTaskData {
        introductoryTaskApi.uploadSubtaskAttachment(sapId, taskId, subtaskId, fileData, fileName, mimeType)
        // The refresh is done for the parent task by taskId, so the result is the whole task
        // including this subtask.
        return introductoryTaskApi.refreshTask(taskId).data.toDomain()
    }

    override suspend fun deleteSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileId: String
    ) {
        introductoryTaskApi.deleteSubtaskAttachment(sapId, taskId, subtaskId, fileId)
    }

    override suspend fun downloadFile(downloadUrl: String): String {
        // The hash is converted to UInt so the name never contains a minus sign, e.g. hashCode -1
        // gives "read_task_4294967295.pdf"; the same URL always maps to the same file name.
        val fileName = "$DOWNLOADED_FILE_PREFIX${downloadUrl.hashCode().toUInt()}$PDF_FILE_END"

        val filePath = fileProvider.getPath(fileName)

        // The API writes the downloaded content to filePath; this method only returns the path
        // afterwards.
        introductoryTaskApi.downloadFile(downloadUrl, filePath)

        return filePath.toString()
    }

    companion object {
        /**
         * The prefix and the fixed .pdf extension together form every name that downloadFile
         * builds.
         */
        private const val DOWNLOADED_FILE_PREFIX = "read_task_"
        private const val PDF_FILE_END = ".pdf"
    }
}
