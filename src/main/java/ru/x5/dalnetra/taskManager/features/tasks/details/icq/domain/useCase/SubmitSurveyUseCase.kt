/*
 * Submits a survey by passing its id and a response id to the survey repository, returning
 * nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class SubmitSurveyUseCase(
    private val repository: IcqSurveyRepository
) {
    suspend operator fun invoke(surveyId: String, responseId: String) {
        repository.submitSurvey(surveyId, responseId)
    }
}
