/*
 * Starts a survey by its id through the survey repository and returns the StartedSurvey it
 * produces, without any extra handling here.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.StartedSurvey
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class StartSurveyUseCase(
    private val repository: IcqSurveyRepository
) {
    suspend operator fun invoke(surveyId: String): StartedSurvey {
        return repository.startSurvey(surveyId)
    }
}
