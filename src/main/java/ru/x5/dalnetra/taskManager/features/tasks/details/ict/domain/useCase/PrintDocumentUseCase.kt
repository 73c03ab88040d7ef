/*
 * Downloads a file to a temporary local copy, prints that copy on the named printer, and deletes
 * the copy whether printing succeeds or fails.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase

import ru.x5.dalnetra.aura.common.features.attachments.domain.repository.AttachmentRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctFileRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.utils.buildTempFileName

private const val TEMP_FILE_PREFIX = "print_"

class PrintDocumentUseCase(
    private val repository: AttachmentRepository,
    private val fileRepository: IctFileRepository
) {
    suspend operator fun invoke(fileName: String, path: String, printerName: String) {
        // Keeps only the original extension, so "report.pdf" gives "pdf" to the temp-name builder.
        val tempFileName = buildTempFileName(TEMP_FILE_PREFIX, fileName.substringAfterLast('.', ""))
        var downloadedFilePath: String ?= null
        try {
            // Records the path before printing, so the catch block can delete the copy if printing
            // fails; if the download itself throws, the path stays null and nothing is deleted.
            val localPath = fileRepository.downloadFile(path, tempFileName).also { downloadedFilePath = it }
            repository.printAttachment(fileName, localPath, printerName)
        } catch (error: Throwable) {
            downloadedFilePath?.let { fileRepository.deleteDownloadedFile(it) }
            // Rethrows every error after cleanup, including coroutine cancellation.
            throw error
        }
        downloadedFilePath?.let { fileRepository.deleteDownloadedFile(it) }
    }
}
