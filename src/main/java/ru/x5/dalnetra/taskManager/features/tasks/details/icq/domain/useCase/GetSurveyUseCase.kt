/*
 * Loads a whole survey by its id through the survey repository and returns the Survey exactly as
 * the repository gives it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Survey
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class GetSurveyUseCase(private val repository: IcqSurveyRepository) {
    suspend operator fun invoke(surveyId: String): Survey {
        return repository.getSurvey(surveyId)
    }
}
