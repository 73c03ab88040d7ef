/*
 * Sends an attachment's bytes to a PC through the send-file API and turns the outcome into a
 * SendAttachmentToPcResult. The result is Success when the API call returns normally; otherwise it
 * is whatever the mapper produces for the caught throwable.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.repository

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.IctSendFileApi
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.mapper.SendToPcResultMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.SendAttachmentToPcResult
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctSendToPcRepository

/**
 * Ошибки «Отправить на ПК» переводятся в доменный результат через [SendToPcResultMapper].
 */
class IctSendToPcRepositoryImpl(
    private val sendFileApi: IctSendFileApi,
) : IctSendToPcRepository {

    override suspend fun sendFileToPc(
        sapId: String,
        correlationId: String,
        fileName: String,
        fileType: String,
        mimeType: String,
        fileBytes: ByteArray,
    ): SendAttachmentToPcResult =
        runCatching {
            // runCatching catches every Throwable from this call, including CancellationException,
            // which is why the handler below checks for it.
            sendFileApi.sendFile(sapId, correlationId, fileName, fileType, mimeType, fileBytes)
            SendAttachmentToPcResult.Success
        }.getOrElse { e ->
            Logger.e("", e)
            // Отмена корутины пробрасывается дальше, а не превращается в результат
            if (e is CancellationException) coroutineContext.ensureActive()
            SendToPcResultMapper.toResult(e)
        }
}
