/*
 * Bridges the bakery photo task domain to its API, the local store info and file storage. The
 * store's SAP code from storage is the id that each API call takes alongside the task id. Photos
 * go out as data URIs built from a local file path, and status changes are wrapped in a request
 * object. The storage read and the API calls other than the download run on the IO dispatcher.
 * Downloads derive a PDF file name from the URL, resolve it through the file provider and return
 * the saved path as text.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.utils.decodeImageFileToBase64
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.BakeryPhotoTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.BakerTaskStatusRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.mapper.toBakeryPhotoTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.BakeryPhotoTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.repository.BakeryPhotoTaskRepository

class BakeryPhotoTaskRepositoryImpl(
    private val storage: StoreInfoStorage,
    private val api: BakeryPhotoTaskApi,
    private val fileProvider: FileProvider
) : BakeryPhotoTaskRepository {

    /**
     * Throws a NullPointerException when storage holds no store info or the info has no SAP code,
     * so callers get either a non-null id or a failure.
     */
    override suspend fun getSapId(): String = withContext(Dispatchers.IO) {
        storage.get()?.sapCode!!
    }

    override suspend fun fetchTaskDetails(taskId: String, sapId: String): BakeryPhotoTask = withContext(Dispatchers.IO) {
        api.fetchTaskDetails(sapId, taskId).toBakeryPhotoTask()
    }

    override suspend fun sendBakeryPhoto(taskId: String, sapId: String, data: String) {
        // The MIME type and encoded payload are built on the caller's dispatcher; only the API
        // call moves to IO. An unknown extension gives an empty type.
        val mimetype = FileUtils.getMimeType(data.getExtensionFromPath()) ?: ""
        val base64Data = data.toBase64Data(mimetype)
        withContext(Dispatchers.IO) {
            api.sendBakeryPhoto(sapId, taskId, base64Data)
        }
    }

    override suspend fun changeStatusTask(
        taskId: String,
        sapId: String,
        status: String,
        rejectReason: String?,
        commentReject: String?
    ) {
        withContext(Dispatchers.IO) {
            api.changeStatusTask(
                sapId,
                taskId,
                BakerTaskStatusRequest(
                    status,
                    rejectReason,
                    commentReject
                )
            )
        }
    }

    /**
     * Lowercased so "PHOTO.JPG" and "photo.jpg" map to the same MIME lookup; a path with no dot
     * returns the whole path.
     */
    private fun String.getExtensionFromPath(): String {
        return this.substringAfterLast('.').lowercase()
    }

    override suspend fun downloadFile(downloadUrl: String): String {
        // The downloaded document is always stored with the PDF extension
        val fileName = getPdfFileName(downloadUrl).let { if (it.endsWith(PDF_FILE_END, ignoreCase = true)) it.dropLast(PDF_FILE_END.length) else it } + "." + MIMETYPE_PDF.getFileExtension()
        val targetFilePath = fileProvider.getPath(fileName)
        api.downloadFile(downloadUrl, targetFilePath)
        return targetFilePath.toString()
    }

    /**
     * Example: a PNG path with type "image/png" becomes "data:image/png;base64," followed by what
     * decodeImageFileToBase64 returns for that path.
     */
    private fun String.toBase64Data(mimetype: String) = "data:$mimetype;base64," + decodeImageFileToBase64(this)

    /**
     * Never returns blank: blank input, a data URI without a usable filename parameter, or a last
     * URL segment with no dot all fall back to "document.pdf".
     */
    fun getPdfFileName(url: String): String {
        val defaultName = "document.pdf"
        return when {
            url.isBlank() -> defaultName
            url.startsWith("data:") -> {
                // The quotes around the filename value are optional, and the captured name stops
                // at a quote, semicolon or comma. Any folder part is stripped and "." or ".." is
                // rejected, so the result is always a bare file name.
                val regex = Regex("""filename[\s]*=[\s]*"?([^";,]+)""")
                val match = regex.find(url)
                match?.groupValues?.getOrNull(1)
                    ?.substringAfterLast('/')
                    ?.substringAfterLast('\\')
                    ?.takeIf { it.isNotBlank() && it != "." && it != ".." }
                    ?: defaultName
            }
            else -> {
                // Query and fragment are dropped first, so a path ending "/scan.jpg?v=2#p" yields
                // "scan.jpg", which the rename below turns into "scan.pdf".
                val cleanUrl = url.split('?', '#').first()
                val fileName = cleanUrl.substringAfterLast('/')
                when {
                    fileName.isBlank()             -> defaultName
                    !fileName.contains(".")        -> defaultName
                    !fileName.endsWith(".pdf", ignoreCase = true) -> fileName.substringBeforeLast('.') + ".pdf"
                    else                           -> fileName
                }
            }
        }
    }

    /**
     * Takes the subtype after the first slash, e.g. "application/pdf" gives "pdf".
     */
    private fun String.getFileExtension(): String {
        return this.substringAfter('/')
    }

    companion object {
        private const val MIMETYPE_PDF = "application/pdf"
        private const val PDF_FILE_END = ".pdf"
    }
}
