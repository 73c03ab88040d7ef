/*
 * Prints a task document in three steps: download it to a local file, send that file to the
 * attachment repository for the named printer, then delete the downloaded copy.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.x5.dalnetra.aura.common.features.attachments.domain.repository.AttachmentRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskFileRepository

class PrintDocumentUseCase(
    private val repository: AttachmentRepository,
    private val fileRepository: IntroductoryTaskFileRepository
) {
    suspend operator fun invoke(fileName: String, path: String, printerName: String) {
        // Printing and cleanup both use this returned local path, not the path argument.
        val filePath = fileRepository.downloadFile(path, fileName)
        try {
            repository.printAttachment(fileName, filePath, printerName)
        } finally {
            // Runs after printing, whether it returns normally or throws. If download throws, this
            // step is skipped.
            fileRepository.deleteDownloadedFile(filePath)
        }
    }
}
