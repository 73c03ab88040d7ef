/*
 * Downloads a file from a URL through the survey repository, passing an optional name hint, and
 * returns its nullable string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class DownloadSurveyFileUseCase(private val repository: IcqSurveyRepository) {
    suspend operator fun invoke(url: String, fileNameHint: String? = null) =
        repository.downloadFile(url, fileNameHint)
}
