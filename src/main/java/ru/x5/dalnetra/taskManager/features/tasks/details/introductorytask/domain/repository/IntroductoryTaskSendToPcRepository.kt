/*
 * Sends a file's raw bytes with its name, type, MIME type, sap id and correlation id. The call
 * reports Success, Ignored or Failure rather than returning nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.SendAttachmentToPcResult

interface IntroductoryTaskSendToPcRepository {
    suspend fun sendFileToPc(
        sapId: String,
        correlationId: String,
        fileName: String,
        fileType: String,
        mimeType: String,
        fileBytes: ByteArray
    ): SendAttachmentToPcResult
}
