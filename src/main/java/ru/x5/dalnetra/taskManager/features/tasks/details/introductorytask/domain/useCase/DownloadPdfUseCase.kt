/*
 * Downloads a file by URL through the repository and returns the repository's string result
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository

class DownloadPdfUseCase(
    private val repository: IntroductoryTaskRepository
) {
    suspend operator fun invoke(downloadUrl: String): String = repository.downloadFile(downloadUrl)
}
