/*
 * Suspending file operations: download a named file, read local bytes and delete a download.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository

interface IctFileRepository {
    suspend fun downloadFile(path: String, fileName: String): String
    suspend fun readLocalFile(path: String): ByteArray
    suspend fun deleteDownloadedFile(path: String)
}
