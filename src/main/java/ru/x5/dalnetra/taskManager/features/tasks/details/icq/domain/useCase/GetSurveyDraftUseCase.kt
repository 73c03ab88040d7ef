/*
 * Reads a survey's stored draft answers from the drafts repository and returns the map of string
 * keys to answers without altering it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyDraftsRepository

class GetSurveyDraftUseCase(
    private val repository: IcqSurveyDraftsRepository
) {
    suspend operator fun invoke(surveyId: String): Map<String, Answer> {
        return repository.getSurveyDraft(surveyId)
    }
}
