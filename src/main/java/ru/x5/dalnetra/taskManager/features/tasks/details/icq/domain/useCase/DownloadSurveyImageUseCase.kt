/*
 * Downloads an image from a URL via the survey repository and returns the repository's nullable
 * string result.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class DownloadSurveyImageUseCase(private val repository: IcqSurveyRepository) {
    suspend operator fun invoke(url: String) = repository.downloadImage(url)
}
