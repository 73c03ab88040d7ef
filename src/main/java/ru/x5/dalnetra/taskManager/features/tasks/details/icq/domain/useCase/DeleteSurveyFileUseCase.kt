/*
 * Deletes a downloaded file at the given path by forwarding the path to the survey repository.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class DeleteSurveyFileUseCase(private val repository: IcqSurveyRepository) {
    suspend operator fun invoke(path: String) = repository.deleteDownloadedFile(path)
}
