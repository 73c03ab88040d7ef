/*
 * Loads the results of a survey by its id from the survey repository and returns the SurveyResult
 * unchanged, adding no logic of its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.SurveyResult
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class GetSurveyResultsUseCase(
    private val repository: IcqSurveyRepository
) {
    suspend operator fun invoke(surveyId: String): SurveyResult {
        return repository.getSurveyResults(surveyId)
    }
}
