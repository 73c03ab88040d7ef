/*
 * Declares one suspend call that sends a file's bytes for a store, tagged with correlation id,
 * file type and MIME type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api

interface IntroductoryTaskSendFileApi {
    
    suspend fun sendFile(
        sapId: String,
        correlationId: String,
        fileName: String,
        fileType: String,
        mimeType: String,
        fileBytes: ByteArray,
    )
}
