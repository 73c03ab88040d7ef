/*
 * Use case that hands a download URL to the repository and returns its nullable string result as
 * is.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.usecase

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.repository.BakeryPhotoTaskRepository

class DownloadPdfUseCase(
    private val repository: BakeryPhotoTaskRepository
)  {
    suspend operator fun invoke(downloadUrl: String): String? =
        repository.downloadFile(downloadUrl)
}
