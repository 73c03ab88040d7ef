package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.repository

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.IctTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.request.ChangeSubtaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.request.ChangeTaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.mapper.toDomain
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctTaskRepository

class IctTaskRepositoryImpl(
    private val ictTaskApi: IctTaskApi,
    private val storeInfoStorage: StoreInfoStorage,
    private val fileProvider: FileProvider
) : IctTaskRepository {

    override suspend fun loadTask(sapId: String, taskId: String): IctTaskData {
        return ictTaskApi.getTask(sapId, taskId).toDomain()
    }

    override suspend fun changeTaskState(
        sapId: String,
        taskId: String,
        state: String,
        stateReason: String
    ) {
        // State and reason are forwarded unchanged, with no validation at this layer.
        val request = ChangeTaskStateRequest(state = state, stateReason = stateReason)
        ictTaskApi.changeTaskState(sapId, taskId, request)
    }

    override suspend fun uploadTaskAttachment(
        sapId: String,
        taskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String
    ): IctTaskData {
        ictTaskApi.uploadTaskAttachment(sapId, taskId, fileData, fileName, mimeType)
        // The upload call's result is not used; the task is fetched again so the returned data
        // comes from the server after the upload. If the upload throws, no refresh happens.
        return ictTaskApi.refreshTask(sapId, taskId).toDomain()
    }

    override suspend fun deleteTaskAttachment(sapId: String, taskId: String, fileId: String) {
        // Unlike the uploads, no refresh follows, so this call yields no updated task data.
        ictTaskApi.deleteTaskAttachment(sapId, taskId, fileId)
    }

    override suspend fun changeSubtaskState(
        sapId: String,
        taskId: String,
        subtaskId: String,
        state: String,
        stateReason: String
    ) {
        val request = ChangeSubtaskStateRequest(state = state, stateReason = stateReason)
        ictTaskApi.changeSubtaskState(sapId, taskId, subtaskId, request)
    }

    override suspend fun uploadSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String
    ): IctTaskData {
        ictTaskApi.uploadSubtaskAttachment(sapId, taskId, subtaskId, fileData, fileName, mimeType)
        // The refresh is of the parent task, not the subtask, so the whole task is returned.
        return ictTaskApi.refreshTask(sapId, taskId).toDomain()
    }

    override suspend fun deleteSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileId: String
    ) {
        ictTaskApi.deleteSubtaskAttachment(sapId, taskId, subtaskId, fileId)
    }

    override suspend fun downloadFile(downloadUrl: String): String {
        // A trailing ".pdf", in any case, is removed and "." plus the MIME subtype is appended, so
        // "report.pdf" stays "report.pdf". A data-URL name such as "a.txt" becomes "a.txt.pdf".
        val fileName = getPdfFileName(downloadUrl).let { if (it.endsWith(PDF_FILE_END, ignoreCase = true)) it.dropLast(PDF_FILE_END.length) else it } +
            "." + getFileExtension(MIMETYPE_PDF)
        val targetFilePath = fileProvider.getPath(fileName)
        // The API writes to this path, and its string form is returned, so the caller gets a local
        // path rather than the URL.
        ictTaskApi.downloadFile(downloadUrl, targetFilePath)
        return targetFilePath.toString()
    }

    /**
     * Keeps the text after the first '/', so "application/pdf" gives "pdf". A string with no '/'
     * is returned whole.
     */
    private fun getFileExtension(mimetype: String): String = mimetype.substringAfter('/')

    /**
     * Derives a ".pdf" file name from a data URL's filename parameter or from the last path
     * segment of a regular URL, falling back to a default name.
     */
    fun getPdfFileName(url: String): String {
        val defaultName = "document.pdf"
        if (url.isBlank()) return defaultName
        return if (url.startsWith("data:")) {
            // The value may be quoted or not. It ends at a quote, ';' or ','.
            val filenameMatch = Regex("filename[\\s]*=[\\s]*\"?([^\";,]+)").find(url)
            // Only the name part is kept: "filename=dir/x.pdf" is captured as "dir/x.pdf" and
            // reduced to "x.pdf".
            val fileName = filenameMatch?.groupValues?.getOrNull(1)
                ?.substringAfterLast('/')
                ?.substringAfterLast('\\')
            // Covers a missing match and a name left empty by path stripping, as with
            // "filename=a/", as well as the dot names.
            if (fileName.isNullOrBlank() || fileName == "." || fileName == "..") {
                defaultName
            } else {
                fileName
            }
        } else {
            val fileName = url.split('?', '#').first().substringAfterLast('/')
            // A segment without a dot, such as ".../download", or an empty one from a trailing
            // '/', gets the default name.
            return when {
                fileName.isNotBlank() && fileName.contains(".") -> {
                    if (!fileName.endsWith(PDF_FILE_END, true)) {
                        // Only the last extension is replaced: "a.tar.gz" becomes "a.tar.pdf".
                        fileName.substringBeforeLast('.') + PDF_FILE_END
                    } else {
                        // Case is kept here, so "REPORT.PDF" is returned as is, and downloadFile
                        // then turns it into "REPORT.pdf".
                        fileName
                    }
                }

                else -> defaultName
            }
        }
    }

    companion object {
        /**
         * Only its subtype is used, as the extension appended in downloadFile.
         */
        private const val MIMETYPE_PDF = "application/pdf"
        private const val PDF_FILE_END = ".pdf"
    }
}
