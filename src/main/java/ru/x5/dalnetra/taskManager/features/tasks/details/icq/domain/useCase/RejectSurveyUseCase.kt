/*
 * Rejects a survey by passing its id, a reason id and the reason text to the survey repository
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class RejectSurveyUseCase(
    private val repository: IcqSurveyRepository
) {
    suspend operator fun invoke(surveyId: String, reasonId: String, reasonText: String) {
        repository.rejectSurvey(surveyId, reasonId, reasonText)
    }
}
