/*
 * Sends a task attachment to the store's PC: it reads the store's SAP code, downloads the
 * attachment to a temp file, reads its bytes and passes them with the attachment's metadata to the
 * send repository. The random correlation id is used in both the temp file name and the send
 * request. Every error becomes a Failure with no detail, and the temp file is deleted once a
 * download has returned its path.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.uuid.Uuid
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.SendAttachmentToPcResult
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctFileRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctSendToPcRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.utils.buildTempFileName

private const val TEMP_FILE_PREFIX = "send_to_pc_"

class SendAttachmentToPcUseCase(
    private val sendToPcRepository: IctSendToPcRepository,
    private val fileRepository: IctFileRepository,
    private val storeInfoStorage: StoreInfoStorage,
) {

    suspend operator fun invoke(attachment: IctTaskData.Attachment): SendAttachmentToPcResult {
        // A null or blank SAP code fails at once, before anything is downloaded.
        val sapId = storeInfoStorage.get()?.sapCode.takeIf { !it.isNullOrBlank() }
            ?: return SendAttachmentToPcResult.Failure(null)
        val correlationId = Uuid.random().toString()
        val fileName = buildTempFileName(
            TEMP_FILE_PREFIX,
            attachment.fileType,
            correlationId,
        )
        // Declared outside the try so the finally block can see it; it stays null if the download
        // throws, and then nothing is deleted.
        var localFilePath: String? = null

        try {
            val result: Result<SendAttachmentToPcResult> = try {
                localFilePath = fileRepository.downloadFile(attachment.url, fileName)
                val bytes = fileRepository.readLocalFile(requireNotNull(localFilePath))
                Result.success(
                    sendToPcRepository.sendFileToPc(
                        sapId,
                        correlationId,
                        attachment.name,
                        attachment.fileType,
                        attachment.mimeType,
                        bytes,
                    )
                )
            } catch (t: Throwable) {
                Logger.e("", t)
                // Do not swallow cancellation of the calling coroutine
                if (t is CancellationException) coroutineContext.ensureActive()
                // A CancellationException also lands here while this coroutine is still active,
                // and it is then treated like any other error.
                Result.failure(t)
            }
            // The inner catch has already turned every thrown error into a failed Result, so this
            // only maps it to Failure(null).
            return result.getOrElse {
                SendAttachmentToPcResult.Failure(null)
            }
        } finally {
            // The downloaded temp file is removed whatever the outcome
            localFilePath?.let { fileRepository.deleteDownloadedFile(it) }
        }
    }
}
