/*
 * Keeps introductory task attachment files on the device's file system. downloadFile has the
 * injected API write a file into the system temporary directory and returns that location as a
 * string. readLocalFile reads a file at such a path into memory, and deleteDownloadedFile removes
 * it. None of the three methods holds state between calls; each one acts only on the path it is
 * given.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.repository

import co.touchlab.kermit.Logger
import kotlinx.io.buffered
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.files.SystemTemporaryDirectory
import kotlinx.io.readByteArray
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.IntroductoryTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskFileRepository

/**
 * Реализация репозитория для работы с файлами вводного инструктажа.
 *
 * @property introductoryTaskApi API для загрузки файлов вводного инструктажа.
 */
class IntroductoryTaskFileRepositoryImpl(
    private val introductoryTaskApi: IntroductoryTaskApi
) : IntroductoryTaskFileRepository {

    override suspend fun readLocalFile(path: String): ByteArray {
        // Reads the whole file into a single array. use closes the source even when reading
        // throws, and an unreadable or missing file raises an exception instead of giving an empty
        // array.
        return SystemFileSystem.source(Path(path)).buffered().use { it.readByteArray() }
    }

    override suspend fun downloadFile(path: String, fileName: String): String {
        // fileName is joined straight onto the temporary directory, so two downloads with the same
        // name aim at the same path.
        val targetPath = Path(SystemTemporaryDirectory, fileName)

        introductoryTaskApi.downloadFile(path, targetPath)

        return targetPath.toString()
    }

    override suspend fun deleteDownloadedFile(path: String) {
        try {
            val targetPath = Path(path)

            if (SystemFileSystem.exists(targetPath)) {
                // With mustExist = true, a file removed between the exists check and this call
                // throws, and the catch below logs that.
                SystemFileSystem.delete(targetPath, mustExist = true)
                Logger.d("Временный файл удалён: $path")
            } else {
                Logger.d("Удаление невозможно: файл не найден по пути $path")
            }
        } catch (e: Exception) {
            // Every deletion failure is only logged, so callers never see an exception from this
            // method.
            Logger.e("Ошибка при удалении файла: ${e.message}", e)
        }
    }
}
