/*
 * Reads local files into memory, has the API download a remote file into the system temporary
 * directory, and deletes such files afterwards. The path string returned by downloadFile is the
 * form deleteDownloadedFile later takes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.repository

import co.touchlab.kermit.Logger
import kotlinx.io.buffered
import kotlinx.io.readByteArray
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.files.SystemTemporaryDirectory
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.IctTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctFileRepository

class IctFileRepositoryImpl(
    private val ictTaskApi: IctTaskApi
) : IctFileRepository {

    override suspend fun readLocalFile(path: String): ByteArray {
        val filePath = Path(path)
        // The whole file is loaded into one array, and use closes the source even when reading
        // throws.
        return SystemFileSystem.source(filePath).buffered().use { it.readByteArray() }
    }

    override suspend fun downloadFile(path: String, fileName: String): String {
        // The file goes directly under the temp directory, named with the caller's fileName as
        // given.
        val destinationPath = Path(SystemTemporaryDirectory, fileName)
        ictTaskApi.downloadFile(path, destinationPath)
        return destinationPath.toString()
    }

    /**
     * Failures are logged and swallowed, so cleanup never throws to the caller.
     */
    override suspend fun deleteDownloadedFile(path: String) {
        try {
            val filePath = Path(path)
            if (SystemFileSystem.exists(filePath)) {
                SystemFileSystem.delete(filePath)
                Logger.d { "Временный файл удалён: $path" }
            } else {
                Logger.d { "Удаление невозможно: файл не найден по пути $path" }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Ошибка при удалении файла: ${e.message}" }
        }
    }

}
