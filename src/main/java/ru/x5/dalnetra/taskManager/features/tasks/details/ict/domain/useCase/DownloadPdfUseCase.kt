/*
 * Hands a download URL to the repository and returns its String result, reading no store code.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository.IctTaskRepository

class DownloadPdfUseCase (
    private val repository: IctTaskRepository
) {
    suspend operator fun invoke(downloadUrl: String): String {
        return repository.downloadFile(downloadUrl)
    }
}
