/*
 * Sends a task attachment to a PC. It reads the store's sap code, downloads the attachment to a
 * temporary file, reads its bytes and passes them with the attachment's name, type and MIME type
 * to the send repository. The temporary file is deleted afterwards. Any thrown error is logged and
 * becomes a Failure with null, unless the calling coroutine itself was cancelled.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.uuid.Uuid
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskAttachment
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.SendAttachmentToPcResult
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskFileRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskSendToPcRepository
import java.util.concurrent.CancellationException

private const val TEMP_FILE_PREFIX = "send_to_pc_"

class SendAttachmentToPcUseCase(
    private val sendToPcRepository: IntroductoryTaskSendToPcRepository,
    private val fileRepository: IntroductoryTaskFileRepository,
    private val storeInfoStorage: StoreInfoStorage,
) {
    /**
     * Download file to a temp local path, read bytes, send to PC, then clean up temp file.
     */
    suspend operator fun invoke(
        attachment: ReadTaskAttachment,
    ): SendAttachmentToPcResult {
        // A missing or blank sap code returns Failure before anything is downloaded.
        val sapId = storeInfoStorage.get()?.sapCode.takeIf { !it.isNullOrBlank() }
            ?: return SendAttachmentToPcResult.Failure(null)

        // The same random id names the temp file and is sent with the file, so concurrent sends
        // never share a temp file.
        val correlationId = Uuid.random().toString()
        val tempFileName = buildTempFileName(correlationId, attachment.fileType)
        // This is declared outside try so finally can see it. It stays null if the download
        // throws, and then nothing is deleted.
        var localPath: String? = null
        try {
            localPath = fileRepository.downloadFile(attachment.url, tempFileName)
            val fileBytes = fileRepository.readLocalFile(requireNotNull(localPath))
            return sendToPcRepository.sendFileToPc(
                sapId = sapId,
                correlationId = correlationId,
                fileName = attachment.name,
                fileType = attachment.fileType,
                mimeType = attachment.mimeType,
                fileBytes = fileBytes,
            )
        } catch (t: Throwable) {
            Logger.e(t) { "" }
            // Rethrow only if the coroutine itself was cancelled
            if (t is CancellationException) {
                // ensureActive throws only when this coroutine's job is cancelled. A cancellation
                // raised from another source falls through to Failure.
                currentCoroutineContext().ensureActive()
            }
            return SendAttachmentToPcResult.Failure(null)
        } finally {
            // This runs after both success and failure, and after the return value has been
            // computed.
            localPath?.let { fileRepository.deleteDownloadedFile(it) }
        }
    }

    /**
     * For example, id "abc" with type "pdf" gives "send_to_pc_abc.pdf". An empty type gives
     * "send_to_pc_abc" with no trailing dot.
     */
    private fun buildTempFileName(correlationId: String, fileType: String): String =
        if (fileType.isEmpty()) "$TEMP_FILE_PREFIX$correlationId"
        else "$TEMP_FILE_PREFIX$correlationId.$fileType"
}
