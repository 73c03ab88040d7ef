/*
 * Declares the suspend operation that uploads one file's bytes for a store.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api

interface IctSendFileApi {
    suspend fun sendFile(
        sapId: String,
        correlationId: String,
        fileName: String,
        fileType: String,
        mimeType: String,
        fileBytes: ByteArray
    )
}
