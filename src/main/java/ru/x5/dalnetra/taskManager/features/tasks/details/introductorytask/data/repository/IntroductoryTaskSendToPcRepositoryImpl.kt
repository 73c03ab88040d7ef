/*
 * Sends an attachment's bytes to a PC through the injected API and reports the outcome as a
 * SendAttachmentToPcResult instead of throwing. Success is returned only when the API call
 * completes. Any throwable is logged and passed to SendToPcResultMapper for a failure result. The
 * exception is a cancellation of the calling coroutine itself, which still propagates.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.repository

import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.IntroductoryTaskSendFileApi
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.mapper.SendToPcResultMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.SendAttachmentToPcResult
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskSendToPcRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

class IntroductoryTaskSendToPcRepositoryImpl(
    private val sendFileApi: IntroductoryTaskSendFileApi,
) : IntroductoryTaskSendToPcRepository {

    override suspend fun sendFileToPc(
        sapId: String,
        correlationId: String,
        fileName: String,
        fileType: String,
        mimeType: String,
        fileBytes: ByteArray,
    ): SendAttachmentToPcResult {
        return try {
            // All six arguments are passed to the API unchanged and in the same order.
            sendFileApi.sendFile(
                sapId,
                correlationId,
                fileName,
                fileType,
                mimeType,
                fileBytes
            )
            SendAttachmentToPcResult.Success
        } catch (t: Throwable) {
            // The log message is empty; the details come only from the logged throwable.
            Logger.e("", t)
            // Rethrow if the calling coroutine itself was cancelled
            if (t is CancellationException) coroutineContext.ensureActive()
            // A CancellationException raised inside the API call while the caller's coroutine is
            // still active reaches this line. It is mapped like any other failure.
            SendToPcResultMapper.toResult(t)
        }
    }
}
