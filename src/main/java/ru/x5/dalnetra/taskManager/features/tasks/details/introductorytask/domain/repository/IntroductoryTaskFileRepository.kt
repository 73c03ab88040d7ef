/*
 * Declares suspend calls to download a named file, read a local file's bytes by path, and delete a
 * downloaded file.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository

interface IntroductoryTaskFileRepository {
    suspend fun downloadFile(path: String, fileName: String): String

    suspend fun readLocalFile(path: String): ByteArray

    suspend fun deleteDownloadedFile(path: String)
}
